/*
 * Validates the email and identity number fields before sending the personal information form
 * through submitUserInfo.
 */
package com.evrovel.activity;

import android.view.View;
import android.widget.Toast;

import com.evrovel.util.DateUtils;

final class SubmitClickListener implements View.OnClickListener {

    SubmitClickListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final String emailAddr = activity.emailEdit.getText().toString().trim();
        final String idCard = activity.identityEdit.getText().toString().trim();
        // Empty fields pass; only a non-empty value failing its DateUtils check stops the submit,
        // and email is checked first, so with both invalid only the email toast appears.
        if(emailAddr != null && !emailAddr.equals("") && !DateUtils.isValidEmail(emailAddr))
        	Toast.makeText(activity.activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u90ae\u4ef6\u5730\u5740\uFF01", Toast.LENGTH_SHORT).show();
        else if(idCard != null && !idCard.equals("") && !DateUtils.isValidIdCard(idCard))
        	Toast.makeText(activity.activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7\u7801\uFF01", Toast.LENGTH_SHORT).show();
        else
            PersonalInformationActivity.submitUserInfo(activity);
    }

    private final PersonalInformationActivity activity;
}
