/*
 * Shows the user's orders in a pull-to-refresh list driven by a PullToRefreshController that uses
 * this fragment as its DataSource. updatePager sends a paged order query with empty status and
 * time filters, and AllOrdersCallback hands the returned list to the controller. updateData and
 * getData keep a local copy in the database through OrderDao, selecting rows whose status is "10".
 * Successful order-change events redraw the list.
 */
package com.evrovel.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.common.frame.UIFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.R;
import com.evrovel.activity.OrderFilter;
import com.evrovel.api.QueryOrderRequest;
import com.evrovel.bean.Order;
import com.evrovel.event.CloseEvent;
import com.evrovel.database.OrderDao;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.manager.UserManager;
import com.evrovel.pullrefresh.DataSource;
import com.evrovel.pullrefresh.PullToRefreshController;
import com.evrovel.ticket.OrderAdapter;
import com.otech.yoda.database.AppContextHolder;
import com.otech.yoda.page.Pager;
import llib.activity.ActivityFrame;
import llib.frame.BaseFrame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AllOrdersFragment extends UIFragment implements DataSource<Order> {
	private static final String STATE_KEY = "order_state_key";
	
	private ActivityFrame layout;
	private Activity hostActivity;
	private ListView refreshableList;
	private OrderAdapter adapter;
	/**
	 * These two fields are package-visible because AllOrdersCallback ends the refresh and feeds
	 * results through them.
	 */
	PullToRefreshListView pullToRefreshView;
	PullToRefreshController<Order> pageLoader;
	private OrderDao orderDao;
	private OrderFilter state;

	/**
	 * The filter travels in the arguments bundle under STATE_KEY and is read back in
	 * createContentView, so it survives Android recreating the fragment.
	 */
	public static UIFragment newInstance(OrderFilter state) {
        AllOrdersFragment fragment = new AllOrdersFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATE_KEY, state);
        fragment.setArguments(args);
        return fragment;
    }
	
	@Override
	public final BaseFrame createContentView() {
		registerEventBus();
		state = (OrderFilter) getArguments().getSerializable(STATE_KEY);
		
		layout = new ActivityFrame(activity);
		layout.inflateLayout(R.layout.fragment_order_paid);

		hostActivity = activity;
		AppContextHolder appHolder = DatabaseHelper.getInstance(hostActivity);
		orderDao = new OrderDao(appHolder.sqliteHelper);
		pullToRefreshView = (PullToRefreshListView) layout.contentView.findViewById(R.id.listView);
		refreshableList = pullToRefreshView.getRefreshableView();
		adapter = new OrderAdapter(hostActivity);
		refreshableList.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// The data source is attached before refresh() so the first load already reaches this
		// fragment.
		pageLoader = new PullToRefreshController<Order>(hostActivity, pullToRefreshView, adapter);
		pageLoader.setDataSource(this);
		pageLoader.refresh();

		return layout;
	}
	
	@Override
	public final void updatePager(Pager pager) {
		// The pager's index and size are sent as the current_page and page_size strings. The reply
		// arrives later on AllOrdersCallback, not here.
		int index = pager.pageIndex;
		int pageSize = pager.pageSize;
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserManager.getInstance().getCurrentUser().getUserId());
		params.put("app_user", UserManager.getInstance().getCurrentUser().getAccount());
		params.put("status", "");
		params.put("begin_time", "");
		params.put("end_time", "");
		params.put("current_page", "" + index);
		params.put("page_size", "" + pageSize);
		new QueryOrderRequest(new AllOrdersCallback(this), activity, params).send();

	}

	@Override
	public final void updateData(List<Order> list) {
		if (list == null) {
			return;
		}
		// Replaces the cached rows whose status is "10" with the new list. A null list leaves the
		// cache as it was.
		orderDao.delete("status = ?", new String[]{"10"});
		orderDao.insertAll(list);
	}

	@Override
	public final List<Order> getData() {
		return orderDao.query("status = ?", new String[]{"10"});
	}
	
	/**
	 * Only a successful ORDER_CHANGED event redraws the adapter from the data it holds, and
	 * nothing is fetched again.
	 */
	public final void onEventMainThread(CloseEvent event) {
		if (event.getType() == CloseEvent.ORDER_CHANGED) {
			if (event.isSuccess()) {
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Ends any refresh still showing when the fragment stops, because otherwise only the query
	 * callback would end it.
	 */
	@Override
    public final void onStop() {
        super.onStop();
        pullToRefreshView.onRefreshComplete();
    }
}
