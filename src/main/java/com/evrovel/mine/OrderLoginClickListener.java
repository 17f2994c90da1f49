/*
 * Login button handler for the logged-out layout of OrderPagerFragment; it opens LoginActivity
 * from the fragment's activity.
 */
package com.evrovel.mine;

import android.view.View;

import com.evrovel.activity.LoginActivity;

final class OrderLoginClickListener implements View.OnClickListener {

	final OrderPagerFragment owner;

	OrderLoginClickListener(final OrderPagerFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		LoginActivity.start(owner.activity);
	}
	
}
