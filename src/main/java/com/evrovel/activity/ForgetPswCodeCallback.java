/*
 * Called when the verification code request on the forgot-password screen returns. It closes the
 * progress dialog through LoadingDialogs and toasts the returned message whatever the outcome,
 * since the callback receives only a message.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.SendRandomCodeListener;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;

final class ForgetPswCodeCallback
        implements SendRandomCodeListener {

    final ForgetPswActivity activity;
    private final ProgressDialog dialog;

    ForgetPswCodeCallback(ForgetPswActivity forgetPswActivity, ProgressDialog progressDialog) {
        activity = forgetPswActivity;
        dialog = progressDialog;
    }

    @Override
    public final void onResult(String message) {
        LoadingDialogs.dismiss(dialog);
        ToastUtil.show(message);
    }
}
