/*
 * Checks that three user screens, the bill manager, the order manager and the ticket list, fill
 * their lists from orders the test creates and pays through OrdersTestSupport's helpers. Each test
 * waits with idleUntil until the rows loaded in the background appear, then reads them through the
 * inherited row and text helpers.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evrovel.R;
import com.evrovel.mine.AllOrdersFragment;
import com.evrovel.mine.DayOrdersFragment;
import com.evrovel.mine.OrderListFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bills, the order manager and the ticket list show the user's data. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest extends OrdersTestSupport {

	/**
	 * Returns the plain ListView inside the PullToRefreshListView of the first fragment of the
	 * given class, so the fragment's view must already be created. If no fragment matches, the
	 * AssertionError names the class.
	 */
	private static ListView rowsOf(FragmentActivity screen, Class<? extends Fragment> page) {
		for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
			if (page.isInstance(fragment)) {
				PullToRefreshListView list = (PullToRefreshListView) fragment.getView().findViewById(R.id.listView);
				return list.getRefreshableView();
			}
		}
		throw new AssertionError(page + " not shown");
	}

	@Test
	public void billsListTheUsersOrdersOfTodayAndOfAllTime() throws Exception {
		// The first order is paid and the second is left unpaid, so each list holds two rows.
		JSONObject paid = pay(createOrder());
		createOrder();
		BillManagerActivity bills = open(BillManagerActivity.class, new Intent());
		ListView today = rowsOf(bills, DayOrdersFragment.class);
		ListView all = rowsOf(bills, AllOrdersFragment.class);
		idleUntil(() -> rowCount(today) == 2 && rowCount(all) == 2);
		// The newest first; an unpaid order takes its place but is not shown.
		View unpaidRow = row(all, 0);
		View paidRow = row(all, 1);
		assertEquals(View.GONE, unpaidRow.getVisibility());
		assertEquals(View.VISIBLE, paidRow.getVisibility());
		// The paid row's date field shows the server's createtime unchanged.
		assertEquals(paid.getString("createtime"), text(paidRow, R.id.date));
	}

	@Test
	public void theOrderManagerListsTheUnpaidOrders() throws Exception {
		JSONObject unpaid = createOrder();
		OrderManagerActivity manager = open(OrderManagerActivity.class, new Intent());
		ListView rows = rowsOf(manager, OrderListFragment.class);
		// The manager's list holds only the single unpaid order, so row 0 is that order.
		idleUntil(() -> rowCount(rows) > 0);
		assertEquals(unpaid.getString("order_no"), text(row(rows, 0), R.id.order_num));
	}

	@Test
	public void theTicketListShowsTheTicketsOfPaidOrders() throws Exception {
		JSONObject paid = pay(createOrder());
		TicketListActivity tickets = open(TicketListActivity.class, new Intent());
		ListView list = (ListView) tickets.findViewById(R.id.mListView);
		idleUntil(() -> rowCount(list) > 0);
		// Each field is a fixed label prefix joined to the value from the paid order's reply, and
		// the price adds a currency sign with a space before the amount and a unit after it.
		assertEquals("取票码：" + paid.getString("tick_code"), text(row(list, 0), R.id.tvSn));
		assertEquals("订单号：" + paid.getString("order_no"), text(row(list, 0), R.id.tvOrderNumber));
		assertEquals("￥ " + paid.getString("real_amount") + "元", text(row(list, 0), R.id.tvPrice));
	}
}
