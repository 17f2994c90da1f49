// Stand-in for the androidbucket library's logger (com.wangjie.androidbucket.log.ABLog), which no
// registry serves: the calls the app makes, written over android.util.Log.
package com.wangjie.androidbucket.log;

import android.util.Log;

public class ABLog {

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void error(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}
}
