/*
 * Run after the controller's delay, it switches the owner's refresh view into its refreshing
 * state.
 */
package com.evrovel.pullrefresh;

final class RefreshRunnable implements Runnable {
	final PullToRefreshController owner;

	RefreshRunnable(PullToRefreshController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.refreshView.setRefreshing();
	}
}
