package com.evrovel.api;

import com.common.network.RequestConfig;
import com.evrovel.bean.Order;

public interface OrderCallback extends RequestConfig {

	/**
	 * order is null on failure, and message holds the server or error text.
	 */
	public void onResult(boolean success, Order order, String message);
}
