package com.evrovel.bestpay;

import android.view.View;

/**
 * Pays the bill named by the bill type and user account fields; ignored while a request is on
 * its way.
 */
final class PayClickListener implements View.OnClickListener {
	final TestMainActivity activity;

	PayClickListener(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.busy) {
			return;
		}
		activity.busy = true;
		activity.paramsTable.put("ORDERTYPE", "BILL");
		activity.paramsTable.put("BILLTYPE", activity.billTypeInput.getText().toString());
		activity.paramsTable.put("USERACCOUNT", activity.userAccountInput.getText().toString());
		activity.handler.sendEmptyMessage(PayHandler.PAY);
	}
}
