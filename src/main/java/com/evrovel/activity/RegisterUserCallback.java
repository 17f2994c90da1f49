/*
 * Handles the server's registration result: the progress dialog closes first in every case, then
 * success stores the new user locally, announces login and closes the screen, while failure shows
 * the server message.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.RegisterListener;
import com.evrovel.bean.User;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;
import com.evrovel.event.LoginStateEvent;
import com.evrovel.manager.UserManager;

final class RegisterUserCallback implements RegisterListener {

    RegisterUserCallback(RegisterActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(boolean success, User user, String msg) {
        LoadingDialogs.dismiss(dialog);
        if(success) {
            // The stored user gets the typed phone number as account and only the userId from the
            // response; it is saved, then persisted, before a LoginStateEvent with LOGIN is
            // posted.
            final User newUser = new User();
            newUser.setAccount(activity.phoneEdit.getText().toString());
            newUser.setUserId(user.getUserId());
            UserManager.init();
            UserManager.saveUser(newUser);
            UserManager.init();
            UserManager.persist();
            RegisterActivity.postEvent(new LoginStateEvent("", LoginStateEvent.LOGIN));
            ToastUtil.show("\u6CE8\u518C\u6210\u529F");
            activity.finish();
        } else {
            ToastUtil.show(msg);
        }
    }

    final RegisterActivity activity;
    private final ProgressDialog dialog;
}
