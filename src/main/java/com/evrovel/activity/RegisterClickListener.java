/*
 * Dispatches the registration screen's two buttons by view id: the check-number button sends a
 * verification code, the register button submits registration.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class RegisterClickListener implements View.OnClickListener {

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any other view id matches neither case and does nothing.
        switch(view.getId()) {
        case R.id.btnCheckNumber:
            // Both buttons need a valid phone number; isPhoneValid tells the user when it is not.
            if(RegisterActivity.isPhoneValid(activity)) {
                RegisterActivity.sendCode(activity);
            }
            return;

        // Registration goes ahead only after the same phone check as code sending.
        case R.id.btnRegister:
            if(RegisterActivity.isPhoneValid(activity))
                RegisterActivity.register(activity);
            return;
        }
    }

    private final RegisterActivity activity;
}
