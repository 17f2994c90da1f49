/*
 * Checks the phone number through RegisterActivity.isPhoneValid each time the text changes,
 * showing a fixed toast when the check fails.
 */
package com.evrovel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class PhoneTextWatcher implements TextWatcher {

    PhoneTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires per change rather than after editing ends, so each keystroke on an invalid number
        // brings a new toast.
        if(!RegisterActivity.isPhoneValid(activity))
            Toast.makeText(activity.context, "\u8bF7\u8F93\u5165\u6B63\u786E\u624B\u673A\u53F7\u7801", Toast.LENGTH_SHORT).show();
    }

    private final RegisterActivity activity;
}
