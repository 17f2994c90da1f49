package com.evrovel.component;

import android.widget.Toast;

import com.evrovel.AppContext;

/** Shows a short message over any screen of the app. */
public final class ToastUtil {

	public static void show(String message) {
		Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_SHORT).show();
	}
}
