/*
 * Sends the orderAppAction_deleteOrderInfo action and reports the outcome to a
 * DeleteOrderListener. A non-success response reports false with the server's message, and onError
 * reports false with the throwable's message.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.Order;

import java.util.Map;

public final class DeleteOrderRequest extends HttpRequest {

	public DeleteOrderRequest(DeleteOrderListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			Order order = new Order();
			try {
				if(!result.data.toString().equals("")){
					order = JSON.parseObject(result.data.toString(),
							Order.class);
				}
				((DeleteOrderListener) config).onResult(true, result.message);
			} catch (Exception e) {
				((DeleteOrderListener) config).onResult(true, result.message);
				e.printStackTrace();
			}
		} else {
			((DeleteOrderListener) config).onResult(false ,result.message);
		}
	}

	/**
	 * Appending an empty string turns a null exception message into the text "null", so the
	 * listener never gets a null message.
	 */
	@Override
	public final void onError(Throwable error) {
		((DeleteOrderListener) config).onResult(false,error.getMessage()+"");
	}

	/**
	 * Each call appends the action name to the inherited baseUrl, so call send once per instance.
	 */
	public final void send() {
		baseUrl += "orderAppAction_deleteOrderInfo";
		request(baseUrl, "orderAppAction_deleteOrderInfo");
	}
}
