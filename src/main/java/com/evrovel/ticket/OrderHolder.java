/*
 * Caches the text views of one order row so that OrderAdapter skips findViewById when a row is
 * reused.
 */
package com.evrovel.ticket;

import android.widget.TextView;

final class OrderHolder {
    final OrderAdapter adapter;
    TextView dateText;
    TextView priceText;
    TextView stateText;
    TextView stationText;

    OrderHolder(OrderAdapter orderAdapter) {
	super();
	this.adapter = orderAdapter;
    }
}
