/*
 * List adapter for orders that shows each order's station pair, creation time and real price,
 * recycling rows through an OrderHolder kept as the view tag. Orders whose status is "01" are
 * still counted and bound, but their row is set to GONE.
 */
package com.evrovel.ticket;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrovel.R;
import com.evrovel.bean.Order;
import com.otech.yoda.adapter.BaseListAdapter;

public final class OrderAdapter extends BaseListAdapter<Order> {
    private Activity activity;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public OrderAdapter(Activity context) {
	super(context);
	this.activity = context;
	this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	this.editor = this.prefs.edit();
    }

    public final View getView(int position, View view, ViewGroup parentView) {
	OrderHolder holder;
	if (view == null) {
	    view = inflater.inflate(R.layout.item_bill, parentView, false);
	    holder = new OrderHolder(this);
	    holder.stationText = ((TextView) view.findViewById(R.id.station));
	    holder.dateText = ((TextView) view.findViewById(R.id.date));
	    holder.priceText = ((TextView) view.findViewById(R.id.price));
	    holder.stateText = ((TextView) view.findViewById(R.id.state));
	    view.setTag(holder);
	} else {
	    holder = (OrderHolder) view.getTag();
	}
	Order order = this.items.get(position);
	// Visibility is set in both branches because a recycled row may have been hidden for an
	// earlier order.
	if (order.getStatus().equals("01")) {
	    view.setVisibility(View.GONE);
	} else {
	    view.setVisibility(View.VISIBLE);
	}
	holder.stationText.setText(order.getStart_station() + "──" + order.getEnd_station());
	holder.dateText.setText(order.getCreatetime());
	holder.priceText.setText(order.getRealPrice());
	return view;
    }
}
