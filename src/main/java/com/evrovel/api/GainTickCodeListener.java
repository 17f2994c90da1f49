/*
 * Callback for GainTickCodeRequest with a success flag and the parsed Order, and no message.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;
import com.evrovel.bean.Order;

public interface GainTickCodeListener extends RequestConfig {

	public void onResult(boolean success,Order result);
}
