/*
 * Reports a transport or parse failure to onError, reading the owner's errorMessage when it runs.
 */
package com.common.network;

final class ErrorRunnable implements Runnable {
	final HttpRequest owner;
	
	ErrorRunnable(HttpRequest owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.onError(new Throwable(owner.errorMessage));
	}
}
