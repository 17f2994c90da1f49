/*
 * Stores the spinner's chosen item in paramsTable under PLUGINTYPE, overwriting any earlier
 * choice. Clearing the selection leaves the last value in place.
 */
package com.evrovel.bestpay;

import android.view.View;
import android.widget.AdapterView;

final class PluginTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	final TestMainActivity activity;

	PluginTypeSelectedListener(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.paramsTable.put("PLUGINTYPE", (String) parent.getItemAtPosition(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
