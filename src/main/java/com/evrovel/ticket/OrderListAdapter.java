/*
 * Binds each order to a recycled list row. The order's status decides which buttons and price
 * fields are visible. Each button gets a listener that holds that row's order. Row views are found
 * once per inflation and kept in an OrderViewHolder stored as the row's tag. The listeners reach
 * back through this adapter: its activity serves as their context, and DeleteOrderCallback calls
 * removeItem and notifyDataSetChanged here.
 */
package com.evrovel.ticket;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrovel.R;
import com.evrovel.bean.Order;
import com.otech.yoda.adapter.BaseListAdapter;

public final class OrderListAdapter extends BaseListAdapter<Order> {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	/**
	 * Package-visible so the row listeners can use it as the context for dialogs, preferences and
	 * new screens.
	 */
	Activity activity;

	public OrderListAdapter(Activity activity) {
		super(activity);
		this.activity = activity;
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		editor = prefs.edit();
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// Only a new row is inflated and has its views looked up. A recycled row keeps the holder
		// already set as its tag.
		if (view == null) {
			view = inflater.inflate(R.layout.item_paid, parent, false);
			OrderViewHolder holder = new OrderViewHolder(this);
			holder.orderNumText = (TextView) view.findViewById(R.id.order_num);
			holder.ticketCodeText = (TextView) view.findViewById(R.id.ticket_code);
			holder.priceText = (TextView) view.findViewById(R.id.price);
			holder.numText = (TextView) view.findViewById(R.id.num);
			holder.buyButton = (Button) view.findViewById(R.id.buy);
			holder.cancelButton = (Button) view.findViewById(R.id.cancle_order);
			holder.stationText = (TextView) view.findViewById(R.id.station_text);
			holder.pickButton = (Button) view.findViewById(R.id.get_tick);
			holder.realPriceText = (TextView) view.findViewById(R.id.real_price);
			holder.realPriceLayout = (RelativeLayout) view.findViewById(R.id.real_price_layout);
			view.setTag(holder);
		}
		OrderViewHolder holder = (OrderViewHolder) view.getTag();
		Order order = items.get(position);
		String status = order.getStatus();
		
		// Every branch sets all four views, so a recycled row never keeps the visibility of its
		// last order. For status "10", buy and cancel are INVISIBLE and still take space, pick
		// is GONE, and the real price is VISIBLE.
		if ("10".equals(status)) {
			holder.buyButton.setVisibility(View.INVISIBLE);
			holder.cancelButton.setVisibility(View.INVISIBLE);
			holder.pickButton.setVisibility(View.GONE);
			holder.realPriceLayout.setVisibility(View.VISIBLE);
		} else if ("01".equals(status)) {
			// Status 01 shows buy and cancel and hides the real price and pick button entirely.
			holder.buyButton.setVisibility(View.VISIBLE);
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.pickButton.setVisibility(View.GONE);
			holder.realPriceLayout.setVisibility(View.GONE);
		} else {
			// Any other status, including null, shows only the pick button and the real price.
			holder.buyButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);
			holder.pickButton.setVisibility(View.VISIBLE);
			holder.realPriceLayout.setVisibility(View.VISIBLE);
		}
		// The station names are joined by a box-drawing separator, so stations A and B show as
		// A──B.
		holder.stationText.setText(order.getStart_station() + "──" + order.getEnd_station());
		holder.orderNumText.setText(order.getOrder_no());
		// The count text is the same one-person string for every order.
		holder.numText.setText(activity.getString(R.string.one_person));
		// Prices are the raw amount strings after a yuan sign, so an amount of 12.5 shows as
		// ¥12.5.
		String buyPrice = "¥" + order.getAmount();
		holder.priceText.setText(buyPrice);
		String realPrice = "¥" + order.getRealPrice();
		holder.realPriceText.setText(realPrice);
		// Listeners are replaced on every bind, so a click on a recycled row acts on the order now
		// shown, not the earlier one.
		holder.pickButton.setOnClickListener(new PickTicketClickListener(this, order));
		holder.buyButton.setOnClickListener(new CheckOrderClickListener(this, order));
		holder.cancelButton.setOnClickListener(new OrderDeleteClickListener(this, order));
		return view;
	}
}
