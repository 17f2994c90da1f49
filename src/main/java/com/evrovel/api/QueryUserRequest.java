/*
 * Sends the userAppAction_queryUser action and parses the data into a User for a
 * QueryUserListener. A server failure passes null with the server's message, while parse or thrown
 * errors pass null with the exception's message through onError.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.User;

import java.util.Map;

public final class QueryUserRequest extends HttpRequest {

	public QueryUserRequest(QueryUserListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			User user = new User();
			try {
				// Empty data keeps a blank User. A parse failure goes to onError.
				if (!result.data.toString().equals("")) {
					user = JSON.parseObject(result.data.toString(),
							User.class);
				}
				((QueryUserListener) config).onResult(true, user,
						result.message);
			} catch (Exception e) {
				onError(e);
				e.printStackTrace();
			}
		} else {
			((QueryUserListener) config).onResult(false, null,
					result.message);
		}
	}

	/**
	 * Appending "" means a throwable without a message arrives as the text "null".
	 */
	@Override
	public final void onError(Throwable error) {
		((QueryUserListener) config).onResult(false, null,
				error.getMessage() + "");
	}

	/**
	 * Each call extends baseUrl, so send once per instance.
	 */
	public final void send() {
		baseUrl += "userAppAction_queryUser";
		request(baseUrl, "userAppAction_queryUser");
	}
}
