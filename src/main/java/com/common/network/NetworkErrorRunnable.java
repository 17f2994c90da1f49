/*
 * Reports to onError, with an empty message, when request() finds no connected network.
 */
package com.common.network;

final class NetworkErrorRunnable implements Runnable {
	final HttpRequest owner;
	
	NetworkErrorRunnable(HttpRequest owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.onError(new Throwable(""));
	}
}
