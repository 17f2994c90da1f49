package com.evrovel.component;

import android.app.ActivityThread;
import android.widget.Toast;

/** Shows a short message over any screen of the app. */
public final class ToastUtil {

	public static void show(String message) {
		Toast.makeText(ActivityThread.currentApplication(), message, Toast.LENGTH_SHORT).show();
	}
}
