/*
 * Receives the order query reply for OrderListFragment: it always stops the pull-to-refresh
 * indicator, passes a non-null list to the fragment's page loader on success, and shows the
 * message as a toast on failure.
 */
package com.evrovel.mine;

import com.evrovel.api.QueryOrderListener;
import com.evrovel.bean.Order;
import com.evrovel.component.ToastUtil;

import java.util.List;

final class OrderListCallback implements QueryOrderListener {
    
    final OrderListFragment owner;
    
    OrderListCallback(OrderListFragment owner) {
        super();
        this.owner = owner;
    }
	
	@Override
	public final void onResult(boolean success, List<Order> list, String msg) {
        this.owner.refreshListView.onRefreshComplete();
        if (success) {
            if (list != null) {
            	this.owner.pageLoader.setData(list);
            }
        } else {
            ToastUtil.show(msg);
        }
    }
	
}
