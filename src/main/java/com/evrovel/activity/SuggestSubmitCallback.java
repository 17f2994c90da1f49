/*
 * Completes a suggestion submission by dismissing the progress dialog opened by
 * SuggestSubmitClickListener and toasting the returned message, whatever it says.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.SubmitSuggestListener;
import com.evrovel.component.ToastUtil;

final class SuggestSubmitCallback
        implements SubmitSuggestListener {

    /**
     * The click listener that created this callback.
     */
    final SuggestSubmitClickListener listener;
    private final ProgressDialog dialog;

    SuggestSubmitCallback(SuggestSubmitClickListener submitClickListener, ProgressDialog progressDialog) {
        listener = submitClickListener;
        dialog = progressDialog;
    }

    @Override
    public final void onResult(String message) {
        dialog.dismiss();
        ToastUtil.show(message);
    }
}
