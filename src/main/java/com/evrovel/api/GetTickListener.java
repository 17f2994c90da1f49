/*
 * Callback for GetTickRequest with a success flag, the Ticket list (null on failure) and a
 * message.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;
import com.evrovel.bean.Ticket;

import java.util.List;

public interface GetTickListener extends RequestConfig {

	public void onResult(boolean success,List<Ticket> tickets,String result);
}
