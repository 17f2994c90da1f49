/*
 * Lists recent routes, one row each, with start and end station names and the price. Tapping a row
 * fills the two station fields given to the constructor. Rows are inflated once and reuse a holder
 * from their tag. Each bind sets a new click listener carrying that row's route, and the listener
 * reaches the station fields through this adapter.
 */
package com.evrovel.ticket;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrovel.R;
import com.evrovel.model.RouteInfo;
import com.otech.yoda.adapter.BaseListAdapter;

public  final class RecentStationAdapter extends BaseListAdapter<RouteInfo> {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private Context context;
	/**
	 * Package-visible targets that RecentStationClickListener fills when a route is tapped.
	 */
	TextView startText;
	TextView endText;

	public RecentStationAdapter(Context context, TextView startText,
			TextView endText) {
		super(context);
		this.context = context;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.editor = prefs.edit();
		this.startText = startText;
		this.endText = endText;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.item_recent, parent, false);
			RecentStationViewHolder holder = new RecentStationViewHolder(this);
			holder.routeText = (TextView) view.findViewById(R.id.station_text);
			holder.priceText = (TextView) view.findViewById(R.id.price);
			view.setTag(holder);
		}
		RecentStationViewHolder holder = (RecentStationViewHolder) view
				.getTag();
		RouteInfo route = this.items.get(position);
		// Start and end names are joined with a box-drawing separator, as in the order list.
		holder.routeText.setText(route.getStartStationName() + "──" + route.getEndStationName());
		// The amount string follows a yuan sign, so an amount of 3 shows as ¥3.
		String buyPrice = "¥" +route.getAmount();
		holder.priceText.setText(buyPrice);
		view.setOnClickListener(new RecentStationClickListener(this, route));
		return view;
	}
}
