/*
 * Settings-screen click handler that opens the about screen, launching it from the settings
 * activity's activity field.
 */
package com.evrovel.activity;

import android.view.View;

final class AboutClickListener
        implements View.OnClickListener {

    final SettingActivity activity;

    AboutClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity.launch(activity.activity);
    }
}
