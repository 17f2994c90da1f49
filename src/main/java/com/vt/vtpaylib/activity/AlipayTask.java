/*
 * Makes one Alipay payment on a worker thread, because PayTask.pay blocks until the Alipay flow
 * ends, then maps the returned status to success, cancel or fail on the activity.
 */
package com.vt.vtpaylib.activity;

import com.alipay.sdk.app.PayTask;
import com.vt.vtpaylib.util.ResultParser;

final class AlipayTask implements Runnable {

	private final String orderInfo;
	final PayHandler handler;
	
	AlipayTask(PayHandler handler, String orderInfo) {
		this.handler = handler;
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void run() {
		PayTask payTask = new PayTask(handler.activity);
		String resultInfo = payTask.pay(orderInfo);
		ResultParser resultParser = new ResultParser(resultInfo);
		String resultStatus = resultParser.resultStatus;
		// Status 9000 means paid and 6001 means the user cancelled; every other status code is
		// reported as fail.
		if (resultStatus.equals("9000")) {
			handler.activity.returnResult("success", "pay success");
		} else if (resultStatus.equals("6001")) {
			handler.activity.returnResult("cancel",
					"user cancel operation");
		} else {
			handler.activity.returnResult("fail", "pay fail");
		}
	}
}
