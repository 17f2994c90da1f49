/*
 * Callback for QueryOrderRequest with a success flag, the Order list (null on failure) and a
 * message.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;
import com.evrovel.bean.Order;

import java.util.List;

public interface QueryOrderListener extends RequestConfig {

	public void onResult(boolean success,List<Order> orders,String message);
}
