package com.evrovel.api;

import com.common.network.RequestConfig;

public interface QueryAppUserListener extends RequestConfig{

	/**
	 * val is the success flag, and result is the message text.
	 */
	public void onResult(boolean val,String result);
}
