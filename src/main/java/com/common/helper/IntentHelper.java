/*
 * Puts value into the intent as a Serializable extra under key.
 */
package com.common.helper;

import android.content.Intent;

import java.io.Serializable;

public final class IntentHelper {

	public static void putSerializable(Intent intent, Serializable value, String key) {
		intent.putExtra(key, value);
	}
}
