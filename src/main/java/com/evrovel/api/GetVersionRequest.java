/*
 * Fetches version data with the userAppAction_getVersion action and parses it into a VersionUpdate
 * for a GetVersionListener. The listener gets no message, so a failed response, a parse error and
 * a thrown error all show up only as false with a null version.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.VersionUpdate;

import java.util.Map;

public final class GetVersionRequest extends HttpRequest {

	public GetVersionRequest(GetVersionListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			VersionUpdate version = new VersionUpdate();
			try {
				// Empty data keeps a blank VersionUpdate. A parse failure goes to onError.
				if (!result.data.toString().equals("")) {
					version = JSON.parseObject(result.data.toString(),
							VersionUpdate.class);
				}
				((GetVersionListener) config).onResult(true,
						version);
			} catch (Exception e) {
				onError(e);
				e.printStackTrace();
			}
		} else {
			((GetVersionListener) config).onResult(false,
					null);
		}
	}

	/**
	 * The throwable's message is not passed on, since the listener takes only a flag and a
	 * version.
	 */
	@Override
	public final void onError(Throwable error) {
		((GetVersionListener) config).onResult(false,null);
	}

	/**
	 * Each call appends the action name to baseUrl, so send once per instance.
	 */
	public final void send() {
		baseUrl += "userAppAction_getVersion";
		request(baseUrl, "userAppAction_getVersion");
	}
}
