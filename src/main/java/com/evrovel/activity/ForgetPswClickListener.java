/*
 * Click handler for the forgot-password screen. The check-number button validates the account and
 * requests a code; the confirm button validates again and resets the password.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class ForgetPswClickListener
        implements View.OnClickListener {

    final ForgetPswActivity activity;

    ForgetPswClickListener(ForgetPswActivity forgetPswActivity) {
        activity = forgetPswActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.btnCheckNumber:
                if (ForgetPswActivity.validateAccount(activity)) {
                    ForgetPswActivity.requestValidateCode(activity);
                }
                return;
            case R.id.btnConfirm:
                // Breaks out of the switch so the reset checks below run. Every other id returns
                // early.
                break;
        }
        if (ForgetPswActivity.validateAccountBeforeReset(activity)) {
            ForgetPswActivity.resetPassword(activity);
            return;
        }
    }
}
