package com.evrovel.ticket;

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
	 * Fills only the start and end fields; the price is not copied.
	 */
	@Override
	public final void onClick(View view) {
		this.owner.startText.setText(this.station.getStartStationName());
		this.owner.endText.setText(this.station.getEndStationName());
	}
}
