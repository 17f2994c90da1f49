/*
 * Keeps the name text and checkbox of one row in the selectable station dialog list, plus a link
 * to its adapter.
 */
package com.evrovel.ticket;

import android.widget.CheckBox;
import android.widget.TextView;

public  final class StationItemHolder {
	public TextView nameText;
	public CheckBox checkBox;
	
	final StationListAdapter owner;
	
	public StationItemHolder(StationListAdapter adapter) {
		this.owner = adapter;
	}
}
