package com.evrovel.ticket;

import android.widget.TextView;

/**
 * Caches the route label and price views of one recent row.
 */
final class RecentStationViewHolder {
	TextView routeText;
	TextView priceText;
	final RecentStationAdapter owner;
	
	RecentStationViewHolder(RecentStationAdapter owner) {
		this.owner = owner;
	}
}
