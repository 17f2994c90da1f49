/*
 * Shows orders queried with status "10" in a pull-to-refresh list driven by a
 * PullToRefreshController that uses this fragment as its DataSource. updatePager sends the paged
 * query, and PaidOrdersCallback hands the list to the controller or toasts the failure message.
 * updateData and getData keep a local copy of the status "10" rows through OrderDao. The loaded
 * flag makes the list reload when the fragment resumes after a pause, and successful order-change
 * events redraw it.
 */
package com.evrovel.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.common.frame.UIFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.R;
import com.evrovel.activity.OrderStatus;
import com.evrovel.api.QueryOrderRequest;
import com.evrovel.bean.Order;
import com.evrovel.event.CloseEvent;
import com.evrovel.database.OrderDao;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.manager.UserManager;
import com.evrovel.pullrefresh.DataSource;
import com.evrovel.pullrefresh.PullToRefreshController;
import com.evrovel.ticket.OrderListAdapter;
import com.otech.yoda.database.AppContextHolder;
import com.otech.yoda.page.Pager;
import llib.activity.ActivityFrame;
import llib.frame.BaseFrame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaidOrdersFragment extends UIFragment implements DataSource<Order> {
	private static final String STATE_KEY = "order_state_key";
	
	private ActivityFrame layout;
	private Activity hostActivity;
	private ListView refreshableList;
	private OrderListAdapter adapter;
	/**
	 * These two fields are package-visible because PaidOrdersCallback ends the refresh and
	 * delivers results through them.
	 */
	PullToRefreshListView pullToRefreshView;
	PullToRefreshController<Order> pageLoader;
	private OrderDao orderDao;
	/**
	 * This is true only between building the view and the next onPause. onResume reloads when it
	 * is false.
	 */
	private boolean loaded = false;

	private OrderStatus status;

	/**
	 * The status is stored in the arguments bundle under STATE_KEY and read back in
	 * createContentView.
	 */
	public static UIFragment newInstance(OrderStatus status) {
        PaidOrdersFragment fragment = new PaidOrdersFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATE_KEY, status);
        fragment.setArguments(args);
        return fragment;
    }
	
	@Override
    public final BaseFrame createContentView() {
        registerEventBus();
        status = (OrderStatus) getArguments().getSerializable(STATE_KEY);
        
        layout = new ActivityFrame(activity);
        layout.inflateLayout(R.layout.fragment_order_paid);

        hostActivity = activity;
		AppContextHolder appHolder = DatabaseHelper.getInstance(hostActivity);
		orderDao = new OrderDao(appHolder.sqliteHelper);
        pullToRefreshView = (PullToRefreshListView) layout.contentView.findViewById(R.id.listView);
        refreshableList = pullToRefreshView.getRefreshableView();
        adapter = new OrderListAdapter(activity);
        refreshableList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        pageLoader = new PullToRefreshController<Order>(activity, pullToRefreshView, adapter);
        pageLoader.setDataSource(this);
        // Set before the first refresh so that a resume right after the view is built does not
        // load the same list twice.
        loaded = true;
        pageLoader.refresh();

        return layout;
    }
	
	@Override
	public final void updatePager(Pager pager) {
		// The page index and size go out as strings. Results return on PaidOrdersCallback.
		int index = pager.pageIndex;
		int pageSize = pager.pageSize;
		Integer state = status.ordinal();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserManager.getInstance().getCurrentUser().getUserId());
		params.put("app_user", UserManager.getInstance().getCurrentUser().getAccount());
		// The query status "10" matches the status that updateData and getData use for the local
		// cache.
		params.put("status", "10");
		params.put("begin_time", "");
		params.put("end_time", "");
		params.put("current_page", "" + index);
		params.put("page_size", "" + pageSize);
		new QueryOrderRequest(new PaidOrdersCallback(this), activity, params).send();

	}

	@Override
	public final void updateData(List<Order> list) {
		if (list == null) {
			return;
		}
		// Replaces the cached status "10" rows with the new list. A null list changes nothing.
		orderDao.delete("status = ?", new String[]{"10"});
		orderDao.insertAll(list);
	}

	@Override
	public final List<Order> getData() {
		return orderDao.query("status = ?", new String[]{"10"});
	}
	
	/**
	 * Redraws the adapter only for a successful ORDER_CHANGED event, and fetches nothing.
	 */
	public final void onEventMainThread(CloseEvent event) {
		if (event.getType() == CloseEvent.ORDER_CHANGED) {
			if (event.isSuccess()) {
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	
	
	/**
	 * Clearing the flag marks the list as stale for the next onResume.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		loaded = false;
	}

	/**
	 * For example, build view (loaded true), resume (no reload), pause (false), resume (reload).
	 * Each later pause and resume cycle reloads again.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if(!loaded) {
			pageLoader.refresh();
		}
	}

	/**
	 * Ends a refresh still showing when the fragment stops.
	 */
	@Override
    public final void onStop() {
        super.onStop();
        pullToRefreshView.onRefreshComplete();
    }
}
