/*
 * Opens PickTicketActivity with this row's order, started from the adapter's activity. The pick
 * button is visible only for statuses other than 10 and 01.
 */
package com.evrovel.ticket;

import android.view.View;

import com.evrovel.activity.PickTicketActivity;
import com.evrovel.bean.Order;

final class PickTicketClickListener implements View.OnClickListener {
	final OrderListAdapter owner;
	private final Order order;
	
	PickTicketClickListener(OrderListAdapter owner, Order order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		PickTicketActivity.start(owner.activity, order);
	}
}
