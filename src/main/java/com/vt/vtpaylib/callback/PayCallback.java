package com.vt.vtpaylib.callback;

/**
 * Answer of the payment-parameter request: the reply's body, or an error.
 */
public interface PayCallback {

	void onError();

	void onResult(String result);
}
