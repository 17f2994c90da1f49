// Stand-in for the WeChat SDK's api: WeChat counts as not installed unless a test has set
// notifyUrl; then a pay request reports the payment of its prepay id there and hands back its
// outcome through PayLauncher's result fields, as WeChat's callback into the app does.
package com.tencent.b.b.h;

import com.vt.vtpaylib.launcher.PayLauncher;

public class a {

	/** Where a paid order is reported; null, as it starts, means WeChat is not installed. */
	public static String notifyUrl = null;

	final String appId;

	a(String appId) {
		this.appId = appId;
	}

	/** Is WeChat installed. */
	public boolean a() {
		return notifyUrl != null;
	}

	/** Does the installed WeChat support payment. */
	public boolean b() {
		return a();
	}

	/** Sends the pay request; true when it was sent. Its outcome is 0 when paid, -2 when cancelled. */
	public boolean a(com.tencent.b.b.g.a req) {
		if (!a()) {
			return false;
		}
		PayLauncher.resultCode = com.unionpay.a.report(notifyUrl, req.e) ? 0 : -2;
		PayLauncher.resultPending = true;
		return true;
	}
}
