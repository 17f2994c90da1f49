/*
 * Calls the getTick action and parses the response data as a JSON array of Ticket for a
 * GetTickListener. Failure responses, parse errors and thrown errors give false with a null list,
 * and a parse error carries the exception's message instead of the server's.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.Ticket;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GetTickRequest extends HttpRequest {

	public GetTickRequest(GetTickListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			List<Ticket> tickets = new ArrayList<Ticket>();
			try {
				// Empty data leaves an empty list. A parse failure goes to onError.
				if(!result.data.toString().equals("")){
					tickets = JSON.parseArray(result.data.toString(), Ticket.class);
				}
				((GetTickListener) config).onResult(true,tickets,result.message);
			} catch (Exception e) {
				onError(e);
				e.printStackTrace();
			}
		} else {
			((GetTickListener) config).onResult(false,null,result.message);
		}
	}

	@Override
	public final void onError(Throwable error) {
		((GetTickListener) config).onResult(false,null,error.getMessage()+"");
	}

	/**
	 * The action name is appended to baseUrl on each call, so send once per instance.
	 */
	public final void send() {
		baseUrl += "getTick";
		request(baseUrl, "getTick");
	}
}
