/*
 * Fills the personal information form from a queried user, sets and loads its image address, and
 * saves the user through UserManager.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.R;
import com.evrovel.api.QueryUserListener;
import com.evrovel.bean.User;
import com.evrovel.component.ToastUtil;
import com.evrovel.manager.UserManager;

final class UserInfoCallback implements QueryUserListener {

    UserInfoCallback(PersonalInformationActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(boolean success, User user, String msg) {
        if(success && user != null) {
            // Sex "1" shows the man string; any other non-empty value shows the women string, and
            // null or blank leaves the field as it was.
            if(user.getSex() != null) {
                final String gender = user.getSex().trim();
                if(gender != null && !gender.equals(""))
                    if(gender.equals("1"))
                        activity.genderText.setText(activity.getString(R.string.man));
                    else
                        activity.genderText.setText(activity.getString(R.string.women));
            }
            String value = user.getName();
            if(value != null && !value.equals(""))
                activity.nameEdit.setText(value);
            value = user.getIdcard();
            if(value != null && !value.equals(""))
                activity.identityEdit.setText(value);
            value = user.getEmail();
            if(value != null && !value.equals(""))
                activity.emailEdit.setText(value);
            value = user.getUser_img();
            if(value != null && !value.equals("")) {
                // The image path is appended to the host value and written back into user, so the
                // saved copy keeps the full address.
                value = (new StringBuilder(com.common.network.BaseRequest.host("http://pay.metro.example/IAFCSystem/"))).append(value).toString();
                user.setUser_img(value);
                activity.loadAvatar(value);
            }
            UserManager.saveUser(user);
        }
        // The dialog closes and the message toasts on every result, including failure or a null
        // user.
        dialog.dismiss();
        ToastUtil.show(msg);
    }

    private final ProgressDialog dialog;
    final PersonalInformationActivity activity;
}
