/*
 * Leaves the splash screen. It starts the activity class held in nextActivity with CLEAR_TOP, then
 * finishes the splash so Back does not return to it.
 */
package com.evrovel.activity;

import android.content.Intent;

final class SplashRedirectRunnable
        implements Runnable {

    final SplashActivity activity;

    SplashRedirectRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, activity.nextActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
