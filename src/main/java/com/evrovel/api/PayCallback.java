package com.evrovel.api;

import com.common.network.RequestConfig;
import com.evrovel.bean.Order;

public interface PayCallback extends RequestConfig {

	/**
	 * order carries the payurl on success; message holds the server or error text.
	 */
	public void onPayResult(boolean success, Order order, String message);
}
