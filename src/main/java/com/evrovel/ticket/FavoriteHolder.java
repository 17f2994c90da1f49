package com.evrovel.ticket;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one row's views for FavoriteAdapter so reused rows skip the view lookups.
 */
final class FavoriteHolder {
	RelativeLayout layout;
	TextView nameText;
	TextView priceText;
	Button buyButton;
	
	final FavoriteAdapter owner;
	
	FavoriteHolder(FavoriteAdapter owner) {
		this.owner = owner;
	}
}
