/*
 * Handles the buy button of an order row. It writes the order's amount and order number to the
 * default shared preferences, then opens the continue-order screen from the adapter's activity.
 */
package com.evrovel.ticket;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.evrovel.activity.CheckOrderActivity;
import com.evrovel.bean.Order;

final class CheckOrderClickListener  implements View.OnClickListener {
	private final Order order;
	final OrderListAdapter owner;
	
	CheckOrderClickListener(OrderListAdapter owner, Order order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(owner.activity).edit();
		editor.putString("price", order.getAmount());
		editor.putString("orderNmuber", order.getOrder_no());
		// commit() writes synchronously, so both values are stored before the next screen starts
		// and reads them.
		editor.commit();
		CheckOrderActivity.launchContinueOrder(owner.activity, true);
	}
}
