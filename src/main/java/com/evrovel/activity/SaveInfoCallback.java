/*
 * Receives the result of saving the personal information form and shows the server message whether
 * or not the save succeeded.
 */
package com.evrovel.activity;

import com.evrovel.R;
import com.evrovel.api.UpdateUserListener;
import com.evrovel.component.ToastUtil;
import com.evrovel.manager.UserManager;

final class SaveInfoCallback implements UpdateUserListener {

    SaveInfoCallback(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, String msg) {
        // On success, the trimmed form fields are copied into the cached current user, which is
        // kept, and the screen closes.
        if(success) {
            UserManager.getCurrentUser().setEmail(activity.emailEdit.getText().toString().trim());
            UserManager.getCurrentUser().setName(activity.nameEdit.getText().toString().trim());
            // Sex is "1" when the gender text equals the man string resource and "0" for anything
            // else, including an empty field.
            UserManager.getCurrentUser().setSex(activity.getString(R.string.man).equals(activity.genderText.getText().toString().trim()) ? "1" : "0");
            UserManager.getCurrentUser().setIdcard(activity.identityEdit.getText().toString().trim());
            UserManager.persist();
            activity.finish();
        }
        // On success the toast follows finish; on failure it shows alone and the form stays open
        // with its edits.
        ToastUtil.show(msg);
    }

    private final PersonalInformationActivity activity;
}
