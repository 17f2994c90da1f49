/*
 * Sends the create-order request and turns the reply into one OrderCallback call. On success the
 * callback gets the parsed Order; on failure it gets null and the message.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.Order;

import java.util.Map;

public final class CreateOrderRequest extends HttpRequest {

	public CreateOrderRequest(OrderCallback config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			Order order = new Order();
			try {
				// An empty data string skips parsing, so success still delivers a blank Order
				// instead of null.
				if(!result.data.equals("")){
					order = JSON.parseObject(result.data.toString(),
							Order.class);
				}
				((OrderCallback) config).onResult(true,order,result.message);
			} catch (Exception e) {
				// A parse failure is reported through onError, as a failure that carries the
				// exception's message.
				onError(e);
				e.printStackTrace();
			}
		} else {
			((OrderCallback) config).onResult(false,null,result.message);
		}
	}

	/**
	 * Appending "" turns a null exception message into the text "null".
	 */
	@Override
	public final void onError(Throwable error) {
		((OrderCallback) config).onResult(false,null,error.getMessage()+"");
	}

	/**
	 * Appends to baseUrl, so call it once per instance.
	 */
	public final void send() {
		baseUrl += "orderAppAction_createOrderInfo";
		request(baseUrl, "orderAppAction_createOrderInfo");
	}
}
