/*
 * Settings click handler that shows the version_number string resource in a short toast, using the
 * settings activity's activity field as the toast context.
 */
package com.evrovel.activity;

import android.view.View;
import android.widget.Toast;

import com.evrovel.R;

final class VersionClickListener
        implements View.OnClickListener {

    final SettingActivity activity;

    VersionClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(activity.activity, activity.getString(R.string.version_number), Toast.LENGTH_SHORT).show();
    }
}
