// Stand-in for the UnionPay payment SDK's launcher (the assistant that starts its pay screen).
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public final class a {

	/**
	 * Where a paid order is reported, as UnionPay's notification to the merchant's server; null,
	 * as it starts, answers unpaid. Only a test sets it.
	 */
	public static String notifyUrl = null;

	/** Starts the pay screen for the order of tn; it answers "pay_result". */
	public static int a(Activity activity, Class<?> payActivity, String tn, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, 10);
		return 0;
	}

	/** Reports the payment of id to url (GET url + id); true when the report was taken. */
	public static boolean report(String url, String id) {
		try {
			java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
					url + java.net.URLEncoder.encode(id, "UTF-8")).openConnection();
			int code = connection.getResponseCode();
			connection.disconnect();
			return code == 200;
		} catch (java.io.IOException e) {
			return false;
		}
	}
}
