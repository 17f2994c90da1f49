/*
 * Holds the views of one order row, found once at inflation. Rebinding a recycled row therefore
 * needs no findViewById lookups.
 */
package com.evrovel.ticket;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class OrderViewHolder {
	TextView stationText;
	TextView orderNumText;
	TextView ticketCodeText;
	TextView priceText;
	TextView numText;
	TextView realPriceText;
	Button buyButton;
	Button cancelButton;
	Button pickButton;
	RelativeLayout realPriceLayout;
	
	final OrderListAdapter owner;
	
	OrderViewHolder(OrderListAdapter owner) {
		this.owner = owner;
	}
}
