/*
 * Passes the order query result to MonthOrdersFragment. The refreshing state always ends, and only
 * a successful non-null list reaches the page loader.
 */
package com.evrovel.mine;

import com.evrovel.bean.Order;
import com.evrovel.api.QueryOrderListener;

import java.util.List;

final class MonthOrdersCallback implements QueryOrderListener {
	
	final MonthOrdersFragment target;
	
	MonthOrdersCallback(MonthOrdersFragment target) {
		this.target = target;
	}
	
	@Override
	public final void onResult(boolean success, List<Order> list, String message) {
		target.pullToRefreshView.onRefreshComplete();
		if(success && (list != null)) {
			target.pageLoader.setData(list);
		}
	}

}
