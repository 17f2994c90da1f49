/*
 * Starts AllPayActivity with a tn and keeps payment state in static fields shared with the payment
 * flow.
 */
package com.vt.vtpaylib.launcher;

import android.app.Activity;
import android.content.Intent;

import com.vt.vtpaylib.activity.AllPayActivity;

public final class PayLauncher {

	public static int resultCode = -200;
	public static boolean resultPending = false;

	public static void startPay(Activity activity, String tn) {
		resultPending = false;
		Intent intent = new Intent(activity, AllPayActivity.class);
		intent.putExtra("tn", tn);
		// Reset on every launch, so a code such as WeChat's -2 from an earlier payment is not
		// read.
		resultCode = -200;
		// Request code 100 identifies this launch in the caller's onActivityResult.
		activity.startActivityForResult(intent, 100);
	}
}
