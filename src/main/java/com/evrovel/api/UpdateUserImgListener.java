/*
 * Callback for UpdateUserImgRequest with a success flag, the parsed User and a message.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;
import com.evrovel.bean.User;

public interface UpdateUserImgListener extends RequestConfig {

	public void onResult(boolean success, User user, String result);
}
