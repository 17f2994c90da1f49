/*
 * Closes the progress dialog and shows the message returned for a verification-code send request,
 * with no branch on success.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.SendRandomCodeListener;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;

final class SendCodeCallback implements SendRandomCodeListener {

    SendCodeCallback(RegisterActivity activity, ProgressDialog progressdialog) {
        this.activity = activity;
        dialog = progressdialog;
    }

    @Override
    public final void onResult(String msg) {
        // The dialog is dismissed before the toast, whatever the message says.
        LoadingDialogs.dismiss(dialog);
        ToastUtil.show(msg);
    }

    private final ProgressDialog dialog;
    final RegisterActivity activity;
}
