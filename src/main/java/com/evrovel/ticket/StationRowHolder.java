package com.evrovel.ticket;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one row's views for StationDialogAdapter so reused rows skip the view lookups.
 */
final class StationRowHolder {
	RelativeLayout layout;
	TextView nameText;
	TextView codeText;
	Button button;
	
	final StationDialogAdapter owner;
	
	StationRowHolder(StationDialogAdapter owner) {
		this.owner = owner;
	}
}
