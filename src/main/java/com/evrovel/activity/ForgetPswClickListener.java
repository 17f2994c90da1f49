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
                if (activity.isCheckNumberValid()) {
                    activity.requestCheckCode();
                }
                return;
            case R.id.btnConfirm:
                break;
        }
        if (activity.isPswValid()) {
            activity.submitNewPsw();
            return;
        }
    }
}
