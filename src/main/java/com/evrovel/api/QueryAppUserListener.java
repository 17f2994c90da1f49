package com.evrovel.api;

import com.common.network.RequestConfig;

public interface QueryAppUserListener extends RequestConfig{

	/**
	 * result is the message text.
	 */
	public void onResult(boolean success,String result);
}
