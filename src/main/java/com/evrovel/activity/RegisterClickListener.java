package com.evrovel.activity;

import android.view.View;
import android.widget.Toast;

import com.evrovel.R;

final class RegisterClickListener implements View.OnClickListener {

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Other view ids do nothing.
        switch(view.getId()) {
        case R.id.btnCheckNumber:
            // Both buttons need a valid phone number; only the send-code button tells the user
            // when it is not.
            if(RegisterActivity.isPhoneValid(activity)) {
                RegisterActivity.sendCode(activity);
            } else {
            	Toast.makeText(activity.context, "\u8bf7\u8f93\u5165\u6b63\u786e\u624B\u673A\u53F7\u7801", 0).show();
            }
            return;

        case R.id.btnRegister:
            if(RegisterActivity.isPhoneValid(activity))
                RegisterActivity.register(activity);
            return;
        }
    }

    private final RegisterActivity activity;
}
