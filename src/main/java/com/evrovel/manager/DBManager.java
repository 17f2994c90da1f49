package com.evrovel.manager;

import android.content.Context;

import com.evrovel.database.DatabaseHelper;

/**
 * Sets up the app's database when the app opens.
 */
public final class DBManager {

	/**
	 * DatabaseHelper keeps the first context that it is given, so this hands it the application's.
	 */
	public static void init(Context context) {
		DatabaseHelper.getInstance(context.getApplicationContext());
	}
}
