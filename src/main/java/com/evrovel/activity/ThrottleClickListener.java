package com.evrovel.activity;

import android.view.View;

import java.util.Calendar;

/**
 * Ignores clicks within one second of the last accepted one, then opens the gender dialog.
 */
final class ThrottleClickListener implements View.OnClickListener {

    ThrottleClickListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    // Ignores clicks that come within one second of the last accepted one.
    @Override
    public final void onClick(View view) {
        final long now = Calendar.getInstance().getTimeInMillis();
        // Uses the wall clock, so abs() also lets a click through after the clock jumps back more
        // than a second.
        if(Math.abs(now - activity.lastTime) > 1000L) {
            activity.lastTime = now;
            PersonalInformationActivity.showGenderDialog(activity, activity.activity);
        }
    }

    private final PersonalInformationActivity activity;
}
