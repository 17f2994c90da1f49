/*
 * Saves the current route of BuyTicketActivity as a favorite: price, station names, and site codes
 * and line numbers from the start and end tables go into a new RouteInfo marked favorite "1",
 * stored through routeDao, then a toast confirms.
 */
package com.evrovel.activity;

import android.view.View;
import android.widget.Toast;

import com.evrovel.R;
import com.evrovel.model.RouteInfo;

final class FavoriteClickListener implements View.OnClickListener {

    FavoriteClickListener(BuyTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final RouteInfo route = new RouteInfo();
        route.setAmount(activity.price);
        route.setStartStationName(activity.startStation);
        route.setEndStationName(activity.endStation);
        route.setStartStationCode(activity.startTable.getSiteCode());
        route.setEndStationCode(activity.endTable.getSiteCode());
        route.setStartLine(activity.startTable.getLineNum());
        route.setEndLine(activity.endTable.getLineNum());
        route.setFavorite("1");
        // The static counter is incremented first and its new value becomes the id, so a counter
        // of 4 gives id "5".
        BuyTicketActivity.counter = 1 + BuyTicketActivity.counter;
        route.setFrStationId((new StringBuilder(String.valueOf(BuyTicketActivity.counter))).toString());
        activity.routeDao.save(route);
        Toast.makeText(activity.activity, activity.getString(R.string.favorite_sucessful), Toast.LENGTH_SHORT).show();
    }

    private final BuyTicketActivity activity;
}
