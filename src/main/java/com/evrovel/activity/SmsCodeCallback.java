/*
 * Handles a user query result on the registration screen after closing its progress dialog.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.QueryAppUserListener;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;

final class SmsCodeCallback implements QueryAppUserListener {

    SmsCodeCallback(RegisterActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(boolean success, String msg) {
        LoadingDialogs.dismiss(dialog);
        // Success only shows the message; failure shows nothing and calls resetSendCodeButton
        // instead.
        if(success)
            ToastUtil.show(msg);
        else
            RegisterActivity.resetSendCodeButton(activity);
    }

    private final ProgressDialog dialog;
    final RegisterActivity activity;
}
