/*
 * Callback that FindPasswordRequest calls with a success flag and the server's message.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;

public interface FindPasswordListener extends RequestConfig {

	public void onResult(boolean success,String message);
}
