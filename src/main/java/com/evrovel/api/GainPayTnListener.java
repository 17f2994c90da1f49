/*
 * Callback for GainPayTnRequest with a success flag, the parsed Order and a message.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;
import com.evrovel.bean.Order;

public interface GainPayTnListener extends RequestConfig {

	public void onResult(boolean success,Order result,String message);
}
