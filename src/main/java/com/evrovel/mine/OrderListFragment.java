/*
 * Shows one tab of orders in a pull-to-refresh list; each instance is built through newInstance
 * with an OrderStatus argument. createContentView wires the list, its adapter and a
 * PullToRefreshController that uses this fragment as its DataSource, then starts a refresh.
 * updatePager sends a QueryOrderRequest for the requested page, and the reply goes through
 * OrderListCallback into pageLoader. updateData and getData replace and read the orders with
 * status "01" in the local OrderDao table. The loaded flag makes onResume refresh again after a
 * pause.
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
import com.evrovel.database.OrderDao;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.event.CloseEvent;
import com.evrovel.manager.UserManager;
import com.evrovel.pullrefresh.DataSource;
import com.evrovel.pullrefresh.PullToRefreshController;
import com.evrovel.ticket.OrderListAdapter;
import com.otech.yoda.database.AppContextHolder;
import com.otech.yoda.page.Pager;
import llib.frame.BaseFrame;
import llib.activity.ActivityFrame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderListFragment extends UIFragment implements DataSource<Order> {

    private static int[] stateOrdinals = null;
    
    PullToRefreshController<Order> pageLoader;
    PullToRefreshListView refreshListView;
    
    private ListView listView;
    private OrderListAdapter adapter;
    private Activity hostActivity;
    
    private OrderStatus orderState;
    private OrderDao orderDao;
    /**
     * True from content creation until the next onPause; onResume refreshes only while it is
     * false.
     */
    private boolean loaded;
    private ActivityFrame pageLayout;
    
    public OrderListFragment() {
        super();
        loaded = false;
    }
    
    /**
     * Stores the status in the arguments under order_state_key, which createContentView reads; a
     * fragment created without this factory has no arguments to read.
     */
    public static UIFragment newInstance(OrderStatus orderStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_state_key", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Fills booked with 1, paid with 2 and complete with 3, leaving 0 for any other status, and
     * caches the array in the static field after the first call. A NoSuchFieldError for one
     * constant only leaves its slot at 0.
     */
    private static int[] getStateOrdinals() {
        int[] ordinal = OrderListFragment.stateOrdinals;
        if (ordinal == null) {
            ordinal = new int[OrderStatus.values().length];
            try {
                ordinal[OrderStatus.booked.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinal[OrderStatus.complete.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinal[OrderStatus.paid.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            OrderListFragment.stateOrdinals = ordinal;
        }
        return ordinal;
    }
    
    @Override
    public final BaseFrame createContentView() {
        this.registerEventBus();
        orderState = (OrderStatus) getArguments().getSerializable("order_state_key");
        pageLayout = new ActivityFrame(this.activity);
        pageLayout.inflateLayout(R.layout.fragment_order_paid);
        hostActivity = this.activity;
        AppContextHolder contextHolder = DatabaseHelper.getInstance(this.hostActivity);
        orderDao = new OrderDao(contextHolder.sqliteHelper);
        refreshListView = (PullToRefreshListView) pageLayout.contentView.findViewById(R.id.listView);
        listView = refreshListView.getRefreshableView();
        adapter = new OrderListAdapter(hostActivity);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The data source is set before refresh() so this fragment is in place when the first load
        // starts.
        pageLoader = new PullToRefreshController<Order>(this.hostActivity, refreshListView, adapter);
        this.pageLoader.setDataSource(this);
        // Marking loaded here keeps an onResume that follows without a pause from refreshing a
        // second time.
        this.loaded = true;
        this.pageLoader.refresh();
        return pageLayout;
    }

	@Override
	public final void updatePager(Pager page) {
		// For example, a paid fragment maps to 2 and sets requestState to 2; a status outside the
		// three cases leaves it at 0.
		int requestState = 0;
		int pageNo = page.pageIndex;
		int pageSize = page.pageSize;

		switch (OrderListFragment.getStateOrdinals()[this.orderState.ordinal()]) {
		case 1:
			requestState = 1;
			break;
		case 2:
			requestState = 2;
			break;
		case 3:
			requestState = 3;
			break;
		}

		Map<String, String> queryMapValues = new HashMap<String, String>();

		queryMapValues.put("user_id", UserManager.getInstance().getUserInfo()
				.getUserId());
		queryMapValues.put("app_user", UserManager.getInstance().getUserInfo()
				.getAccount());
		queryMapValues.put("status", "01");
		queryMapValues.put("begin_time", "");
		queryMapValues.put("end_time", "");
		// Page index and size come from the controller's Pager and are sent as decimal strings,
		// e.g. page 2 of size 10 gives current_page "2" and page_size "10".
		queryMapValues.put("current_page", pageNo + "");
		queryMapValues.put("page_size", pageSize + "");

		new QueryOrderRequest(new OrderListCallback(this), this.activity,
				queryMapValues).send();
	}
	
	@Override
	public final void updateData(final List<Order> list) {
        if (list != null) {
        	// Old cached rows are deleted before the new list is saved, so the table holds only
        	// the latest list; a null list leaves the cache untouched.
        	orderDao.delete("status = ?", new String[]{"01"});
        	orderDao.save(list);
        }
    }
    
    @Override
    public final List<Order> getData() {
        return orderDao.query("status = ?", new String[]{"01"});
    }

    public final void onEventMainThread(CloseEvent event) {
        if (event.getType() == CloseEvent.CLOSED && event.isSuccess()) {
            this.adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        this.loaded = false;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        if (!this.loaded) {
            this.pageLoader.refresh();
        }
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        // Stops the refresh indicator so it is not left running when the fragment stops
        // mid-request.
        refreshListView.onRefreshComplete();
    }
    
}
