package com.evrovel.ticket;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.evrovel.model.RouteInfo;

final class RecentStationClickListener  implements View.OnClickListener {
	private final RouteInfo station;
	final RecentStationAdapter owner;
	
	RecentStationClickListener(RecentStationAdapter owner, RouteInfo station) {
		this.owner = owner;
		this.station = station;
	}

	/**
	 * Fills the start and end fields and, as the picker does, the pending pre_ keys that Save
	 * confirms; the price is not copied.
	 */
	@Override
	public final void onClick(View view) {
		this.owner.startText.setText(this.station.getStartStationName());
		this.owner.endText.setText(this.station.getEndStationName());
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit();
		editor.putString("preStart", this.station.getStartStationName());
		editor.putString("pre_start_site_code", this.station.getStartStationCode());
		editor.putString("pre_start_line_num", this.station.getStartLine());
		editor.putString("preEnd", this.station.getEndStationName());
		editor.putString("pre_end_site_code", this.station.getEndStationCode());
		editor.putString("pre_end_line_num", this.station.getEndLine());
		editor.commit();
	}
}
