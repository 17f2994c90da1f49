/*
 * Carries a ResponseResult to the thread chosen by runOnMainThread and hands it to onResult.
 */
package com.common.network;

final class ResultRunnable implements Runnable {
	final HttpRequest owner;
	public ResultRunnable(HttpRequest owner, ResponseResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	
	ResponseResult result;

	@Override
	public final void run() {
		owner.onResult(this.result);
	}
}
