// Stand-in for the WeChat SDK's api (an interface there, a class here so that it holds the
// test's notifyUrl): WeChat counts as not installed unless a test has set
// notifyUrl; then a pay request reports the payment of its prepay id there and hands back its
// outcome through PayLauncher's result fields, as WeChat's callback into the app does.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.vt.vtpaylib.launcher.PayLauncher;

public class IWXAPI {

	/** Where a paid order is reported; null, as it starts, means WeChat is not installed. */
	public static String notifyUrl = null;

	final String appId;

	IWXAPI(String appId) {
		this.appId = appId;
	}

	/** Is WeChat installed. */
	public boolean isWXAppInstalled() {
		return notifyUrl != null;
	}

	/** Does the installed WeChat support payment. */
	public boolean isWXAppSupportAPI() {
		return isWXAppInstalled();
	}

	/** Sends the pay request; true when it was sent. Its outcome is 0 when paid, -2 when cancelled. */
	public boolean sendReq(PayReq req) {
		if (!isWXAppInstalled()) {
			return false;
		}
		PayLauncher.resultCode = com.unionpay.a.report(notifyUrl, req.prepayId) ? 0 : -2;
		PayLauncher.resultPending = true;
		return true;
	}
}
