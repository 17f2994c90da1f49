package com.evrovel.util;

import android.content.Context;

import java.io.File;

/**
 * Named folders under the app's cache.
 */
public final class CacheDirectories {

	/**
	 * The folder with this name under the app's cache, created when it is missing.
	 */
	public static File getDirectory(Context context, String name) {
		File dir = new File(context.getCacheDir(), name);
		dir.mkdirs();
		return dir;
	}
}
