/*
 * Passes the order query result to PaidOrdersFragment. The refreshing state always ends, a
 * successful non-null list reaches the page loader, and a failure shows the message as a toast.
 */
package com.evrovel.mine;

import com.evrovel.bean.Order;
import com.evrovel.api.QueryOrderListener;
import com.evrovel.component.ToastUtil;

import java.util.List;

final class PaidOrdersCallback implements QueryOrderListener {
	
	final PaidOrdersFragment target;
	
	PaidOrdersCallback(PaidOrdersFragment target) {
		this.target = target;
	}
	
	@Override
	public final void onResult(boolean success, List<Order> list, String message) {
		target.pullToRefreshView.onRefreshComplete();
		if(success) {
			if(null != list) {
				target.pageLoader.setData(list);
			}
		} else {
			ToastUtil.show(message);
		}
	}

}
