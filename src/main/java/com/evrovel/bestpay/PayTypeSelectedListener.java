/*
 * Stores the chosen pay type under PAYTYPE and shows the bill layout only for "1". Any other
 * value, null included, hides the layout.
 */
package com.evrovel.bestpay;

import android.view.View;
import android.widget.AdapterView;

/**
 * Pay type "1" is a bill payment, which shows the bill fields.
 */
final class PayTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	final TestMainActivity activity;

	PayTypeSelectedListener(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String type = (String) parent.getItemAtPosition(position);
		activity.paramsTable.put("PAYTYPE", type);
		activity.billPayLayout.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Clearing the selection leaves the last PAYTYPE in paramsTable.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
