/*
 * Runs on the thread that request() starts, and calls soapCall with the action and the owner's
 * params, using the namespace and URL set in run.
 */
package com.common.network;

final class WebServiceRunnable implements Runnable {
	final HttpRequest owner;
	
	private final String action;
	WebServiceRunnable(HttpRequest owner, String action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public final void run() {
		String namespace = "";
		String base_url = "";
		
		owner.soapCall(action, namespace, base_url, owner.params);
	}
}
