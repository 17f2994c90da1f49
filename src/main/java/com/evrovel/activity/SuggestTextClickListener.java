/*
 * On each click, copies the trimmed suggestion text into the activity's suggestTextContent and
 * replaces any earlier value.
 */
package com.evrovel.activity;

import android.view.View;

final class SuggestTextClickListener
        implements View.OnClickListener {

    final SuggestActivity activity;

    SuggestTextClickListener(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.suggestTextContent = activity.suggestText.getText().toString().trim();
    }
}
