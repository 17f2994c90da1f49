/*
 * Handles the member update result on the user info edit screen, after the loading dialog is
 * closed. On success it shows a fixed success toast, posts a UserInfoChangedEvent of type
 * TYPE_MODIFIED and finishes the screen. On failure it toasts the error and the screen stays open.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.UpdateMemberListener;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;
import com.evrovel.event.UserInfoChangedEvent;

final class UserInfoEditCallback
        implements UpdateMemberListener {

    final UserInfoEditActivity activity;
    private final ProgressDialog dialog;

    UserInfoEditCallback(UserInfoEditActivity userInfoEditActivity, ProgressDialog progressDialog) {
        activity = userInfoEditActivity;
        dialog = progressDialog;
    }

    @Override
    public final void onResult(boolean isSuccess, String errMsg) {
        LoadingDialogs.dismiss(dialog);
        if (isSuccess) {
            ToastUtil.show("修改成功");
            UserInfoEditActivity.postEvent(new UserInfoChangedEvent("", UserInfoChangedEvent.TYPE_MODIFIED));
            activity.finish();
        } else {
            ToastUtil.show(errMsg);
        }
    }
}
