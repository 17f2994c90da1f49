/*
 * Checks the identity number field after every edit and shows a fixed toast when the trimmed text
 * is non-empty and fails DateUtils.isValidIdCard.
 */
package com.evrovel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.evrovel.util.DateUtils;

final class IdCardWatcher implements TextWatcher {
    IdCardWatcher(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads the field itself rather than the passed Editable, and trims it, so text of only
        // spaces counts as empty and shows no toast.
        final String inputId = activity.identityEdit.getText().toString().trim();
        if(inputId != null && !inputId.equals("") && !DateUtils.isValidIdCard(inputId))
            Toast.makeText(activity.activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7\u7801", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private final PersonalInformationActivity activity;
}
