/*
 * Sends form parameters and files through MultipartRequest for the userAppAction_updateAppUserImg
 * action and parses the reply into a User for an UpdateUserImgListener. Unlike the other requests
 * it sends with execute, passing params and files explicitly.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.MultipartRequest;
import com.common.network.RequestConfig;
import com.common.network.ResponseResult;
import com.evrovel.bean.User;

import java.io.File;
import java.util.Map;

public final class UpdateUserImgRequest extends MultipartRequest {

	/**
	 * Accepts any RequestConfig, but onResult and onError cast config to UpdateUserImgListener, so
	 * passing another type fails with a ClassCastException when a result arrives.
	 */
	public UpdateUserImgRequest(RequestConfig config, Context context,
			Map<String, String> params, Map<String, File> files) {
		super(config, context, params, files);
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
				((UpdateUserImgListener) config).onResult(true, user,
						result.message);
			} catch (Exception e) {
				onError(e);
				e.printStackTrace();
			}
		} else {
			((UpdateUserImgListener) config).onResult(false, null,
					result.message);
		}
	}

	@Override
	public final void onError(Throwable error) {
		((UpdateUserImgListener) config).onResult(false, null,
				error.getMessage() + "");
	}

	public final void send() {
		baseUrl += "userAppAction_updateAppUserImg";
		execute(baseUrl, "userAppAction_updateAppUserImg", params, files);
	}
}
