// Stand-in for the Alipay SDK's pay task: answers "cancel" (6001) unless a test has set notifyUrl,
// then reports the payment of the order info's out_trade_no there and answers success (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public final class PayTask {

	/** Where a paid order is reported; null, as it starts, answers unpaid. Only a test sets it. */
	public static String notifyUrl = null;

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** Pays the order info "k=\"v\"&..." and answers "resultStatus={..};memo={..};result={..}". */
	public String pay(String orderInfo) {
		String tradeNo = "";
		for (String pair : orderInfo.split("&")) {
			if (pair.startsWith("out_trade_no=")) {
				tradeNo = pair.substring("out_trade_no=".length()).replace("\"", "");
			}
		}
		if (notifyUrl != null && com.unionpay.a.report(notifyUrl, tradeNo)) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={user cancel};result={}";
	}
}
