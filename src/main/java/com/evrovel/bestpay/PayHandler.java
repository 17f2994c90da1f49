/*
 * Runs the PAY step queued by the pay and recharge click listeners. It adds the merchant fields,
 * the amount and PayConfig.merchantKey to the shared paramsTable and calls the payment task. It
 * then clears busy so that the next click is accepted.
 */
package com.evrovel.bestpay;

import android.os.Handler;
import android.os.Message;

/**
 * Completes the form's common fields and hands the request to the payment task.
 */
final class PayHandler extends Handler {
	static final int PAY = 1;
	final TestMainActivity activity;

	PayHandler(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != PAY) {
			return;
		}
		activity.paramsTable.put("MERCHANTID", activity.merchantIdInput.getText().toString());
		activity.paramsTable.put("MERCHANTPWD", activity.merchantPwdInput.getText().toString());
		activity.paramsTable.put("MERCHANTNAME", activity.merchantNameInput.getText().toString());
		activity.paramsTable.put("MERCHANTPHONE", activity.merchantPhoneInput.getText().toString());
		activity.paramsTable.put("AMOUNT", activity.amountInput.getText().toString());
		activity.paramsTable.put("KEY", PayConfig.merchantKey);
		activity.paymentTask.pay(activity.paramsTable);
		// busy is cleared as soon as pay returns, which lets the click listeners queue a new
		// request.
		activity.busy = false;
	}
}
