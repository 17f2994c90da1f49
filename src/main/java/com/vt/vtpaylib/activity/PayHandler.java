/*
 * Handles message 300, which ResponseHandler posts for the APMP scheme, by checking the order
 * string and paying it on a new thread.
 */
package com.vt.vtpaylib.activity;

import android.os.Handler;
import android.os.Message;

final class PayHandler extends Handler {

	final AllPayActivity activity;	
	
	PayHandler(AllPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case 300:
			String info = (String) msg.obj;
			// Order strings without partner are rejected before Alipay is called.
			if (info.contains("partner")) {
				new Thread(new AlipayTask(this, info)).start();
			} else {
				activity.returnResult("fail", "Order parameter error");
			}
			break;
		default:
			super.handleMessage(msg);
			break;
		}
	}
}
