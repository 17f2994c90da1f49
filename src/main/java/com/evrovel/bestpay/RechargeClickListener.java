package com.evrovel.bestpay;

import android.view.View;

/**
 * Recharges the card in the account field; ignored while a request is on its way.
 */
final class RechargeClickListener implements View.OnClickListener {
	final TestMainActivity activity;

	RechargeClickListener(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.busy) {
			return;
		}
		activity.busy = true;
		activity.paramsTable.put("ORDERTYPE", "RECHARGE");
		activity.paramsTable.put("ACCOUNTID", activity.accountIdInput.getText().toString());
		activity.handler.sendEmptyMessage(PayHandler.PAY);
	}
}
