/*
 * On each click, copies the trimmed contact text into the activity's suggestContactContent and
 * replaces any earlier value.
 */
package com.evrovel.activity;

import android.view.View;

final class SuggestContactClickListener
        implements View.OnClickListener {

    final SuggestActivity activity;

    SuggestContactClickListener(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.suggestContactContent = activity.suggestContact.getText().toString().trim();
    }
}
