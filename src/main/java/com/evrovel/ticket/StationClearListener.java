/*
 * Confirms removing a favorite route. It deletes the stored rows whose frStationId matches this
 * route through the adapter's favoriteDao, then redraws the adapter and drops the route from its
 * items.
 */
package com.evrovel.ticket;

import android.content.DialogInterface;

import com.evrovel.model.RouteInfo;

final class StationClearListener  implements DialogInterface.OnClickListener {
	private final RouteInfo route;
	final FavoriteLongClickListener owner;
	
	StationClearListener(FavoriteLongClickListener owner, RouteInfo route) {
		this.owner = owner;
		this.route = route;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The id is passed as a bound argument for the ? placeholder, not joined into the where
		// clause.
		owner.adapter.favoriteDao.delete("frStationId = ?", new String[] { route.getFrStationId() });
		owner.adapter.notifyDataSetChanged();
		owner.adapter.removeItem(route);
		dialog.dismiss();
	}
}
