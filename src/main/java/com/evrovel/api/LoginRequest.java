/*
 * Sends the userAppAction_login action and turns the response data into a User for a
 * LoginListener. A failed response passes the server's message with a null User, while a parse
 * failure or thrown error passes the exception's message instead.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.User;

import java.util.Map;

public final class LoginRequest extends HttpRequest {

	public LoginRequest(LoginListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	/*
	 * 登录返回
	 */
	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			User user = new User();
			try {
				// Empty data keeps a blank User. A parse failure goes to onError.
				if (!result.data.toString().equals("")) {
					user = JSON.parseObject(result.data.toString(), User.class);
				}
				((LoginListener) config).onResult(true, user, result.message);
			} catch (Exception e) {
				onError(e);
				e.printStackTrace();
			}
		} else {
			((LoginListener) config).onResult(false, null, result.message);
		}
	}

	/**
	 * A null exception message becomes the text "null" through the empty-string concatenation.
	 */
	@Override
	public final void onError(Throwable error) {
		((LoginListener) config).onResult(false, null, error.getMessage() + "");
	}

	/**
	 * The action is appended to baseUrl on every call, so each instance sends once.
	 */
	public final void send() {
		baseUrl += "userAppAction_login";
		request(baseUrl, "userAppAction_login");
	}
}
