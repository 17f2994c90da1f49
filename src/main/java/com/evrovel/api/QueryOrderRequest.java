/*
 * Queries orders with the orderAppAction_queryOderInfo action and parses the response's items
 * array into Order objects for a QueryOrderListener. Failure responses give false and a null list
 * with the server's message, while parse and thrown errors give false and null with the
 * exception's message.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class QueryOrderRequest extends HttpRequest{

	public QueryOrderRequest(QueryOrderListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}
	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			// Starts empty, so an empty items string still yields a list rather than null.
			List<Order> orders = new ArrayList<Order>();
			try {
				// Reads items, not data. Empty items leave an empty list, and a parse failure
				// goes to onError.
				if(!result.items.toString().equals("")){
					orders = JSON.parseArray(result.items.toString(), Order.class);
				}
				((QueryOrderListener) config).onResult(true,orders,result.message);
			} catch (Exception e) {
				onError(e);
				e.printStackTrace();
			}
		} else {
			((QueryOrderListener) config).onResult(false,null,result.message);
		}
	}

	@Override
	public final void onError(Throwable error) {
		((QueryOrderListener) config).onResult(false,null,error.getMessage()+"");
	}

	/**
	 * The action name is appended to baseUrl on each call, so send once per instance.
	 */
	public final void send() {
		baseUrl += "orderAppAction_queryOderInfo";
		request(baseUrl, "orderAppAction_queryOderInfo");
	}
}
