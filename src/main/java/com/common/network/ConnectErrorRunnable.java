/*
 * When a response cannot be parsed, reports it to the owner's onError with an empty message.
 */
package com.common.network;

final class ConnectErrorRunnable implements Runnable {
	final HttpRequest owner;
	
	ConnectErrorRunnable(HttpRequest owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.onError(new Throwable(""));
	}
}
