// Stand-in for the BestPay payment SDK's PaymentTask (com.bestpay.app), a billing service that is
// not rebuilt: it takes the request and answers through the caller's onActivityResult, unpaid
// unless a test's own call has set it to pay.
package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Hashtable;

public class PaymentTask {

	public static final int REQUEST_CODE = 1000;
	static boolean pays;
	private final Activity activity;

	public PaymentTask(Activity activity) {
		this.activity = activity;
	}

	/** For tests only: whether the stand-in answers paid. */
	public static void setPaysForTest(boolean paid) {
		pays = paid;
	}

	public void pay(Hashtable<String, String> params) {
		Intent intent = new Intent(activity, PaymentActivity.class);
		intent.putExtra(PaymentActivity.EXTRA_PARAMS, new HashMap<String, String>(params));
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
