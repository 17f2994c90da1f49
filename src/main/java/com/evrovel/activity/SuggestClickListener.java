/*
 * Opens the suggestion screen via SuggestActivity.start, passing the owning SettingActivity's
 * activity field.
 */
package com.evrovel.activity;

import android.view.View;

final class SuggestClickListener implements View.OnClickListener {

    SuggestClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SuggestActivity.start(activity.activity);
    }

    private final SettingActivity activity;
}
