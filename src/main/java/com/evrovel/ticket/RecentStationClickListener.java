/*
 * Copies a tapped recent route into the station form fields and into the default shared
 * preferences, so the form and stored choice agree.
 */
package com.evrovel.ticket;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.evrovel.model.RouteInfo;

final class RecentStationClickListener  implements View.OnClickListener {
	private final RouteInfo route;
	final RecentStationAdapter owner;
	
	RecentStationClickListener(RecentStationAdapter owner, RouteInfo route) {
		this.owner = owner;
		this.route = route;
	}

	/**
	 * Fills the start and end fields and, as the picker does, the pending pre_ keys that Save
	 * confirms; the price is not copied.
	 */
	@Override
	public final void onClick(View view) {
		this.owner.startText.setText(this.route.getStartStationName());
		this.owner.endText.setText(this.route.getEndStationName());
		// The default preferences are opened from the clicked view's context, so the adapter needs
		// no context for this.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit();
		editor.putString("preStart", this.route.getStartStationName());
		// Each side stores three values: the name, the site code and the line number, under pre_
		// keys or preStart and preEnd.
		editor.putString("pre_start_site_code", this.route.getStartStationCode());
		editor.putString("pre_start_line_num", this.route.getStartLine());
		editor.putString("preEnd", this.route.getEndStationName());
		editor.putString("pre_end_site_code", this.route.getEndStationCode());
		editor.putString("pre_end_line_num", this.route.getEndLine());
		// commit() applies all six keys together and writes them before the click handler returns.
		editor.commit();
	}
}
