/*
 * Click handler for a favorite row's buy button: it copies the row's route into the adapter's
 * shared preferences editor and then opens the ticket purchase screen.
 */
package com.evrovel.ticket;

import android.view.View;

import com.evrovel.activity.BuyTicketActivity;
import com.evrovel.model.RouteInfo;

final class BuyClickListener implements View.OnClickListener {
    final FavoriteAdapter adapter;
    private final RouteInfo routeInfo;

    BuyClickListener(FavoriteAdapter favoriteAdapter, RouteInfo routeInfo) {
	super();
	this.adapter = favoriteAdapter;
	this.routeInfo = routeInfo;
    }

    public final void onClick(View view) {
	// Each key is overwritten on every click, so the preferences hold only the most recently
	// bought route, with all seven values taken from the same RouteInfo.
	adapter.editor.putString("start", this.routeInfo.getStartStationName());
	adapter.editor.putString("end", this.routeInfo.getEndStationName());
	adapter.editor.putString("start_site_code", this.routeInfo.getStartStationCode());
	adapter.editor.putString("end_site_code", this.routeInfo.getEndStationCode());
	adapter.editor.putString("start_line_num", this.routeInfo.getStartLine());
	adapter.editor.putString("end_line_num", this.routeInfo.getEndLine());
	adapter.editor.putString("price", this.routeInfo.getAmount());
	// commit writes synchronously, so the route and its price are stored before BuyTicketActivity is
	// launched.
	adapter.editor.commit();
	BuyTicketActivity.launch(adapter.context);
    }
}
