/*
 * Exercises OrderPagerFragment hosted in a bare FragmentActivity: its child pages list the user's
 * unpaid and paid orders from the server, a pull gesture reloads a list, and row buttons continue,
 * cancel or open the ticket of an order. Orders are created and paid through OrdersTestSupport
 * before the tab opens, and the tests wait with idleUntil for the background loads. Other tests
 * check that a destroyed host can be garbage collected and that a login event swaps the login
 * prompt for the pager.
 */
package com.evrovel.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.evrovel.R;
import com.evrovel.activity.CheckOrderActivity;
import com.evrovel.activity.LoginActivity;
import com.evrovel.activity.OrdersTestSupport;
import com.evrovel.activity.PickTicketActivity;
import com.evrovel.bean.Order;
import com.evrovel.event.LoginStateEvent;
import com.evrovel.manager.UserManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The order tab: the user's orders by status, and what a row's buttons do. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabTest extends OrdersTestSupport {
	private ActivityController<FragmentActivity> hostScreen;
	private FragmentActivity host;
	private OrderPagerFragment tab;

	private void openTab() {
		hostScreen = Robolectric.buildActivity(FragmentActivity.class).setup();
		host = hostScreen.get();
		tab = new OrderPagerFragment();
		// commitNow attaches the tab at once so its child fragments exist, and the idle runs the
		// work it posted.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Searches the tab's child fragment manager, which holds the pages, and returns the first
	 * match.
	 */
	private <F> F page(Class<F> type) {
		for (Object fragment : tab.getChildFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
		}
		throw new AssertionError(type + " not shown");
	}

	/**
	 * Rows are counted on the inner refreshable ListView, not on the wrapper.
	 */
	private static int rows(PullToRefreshListView list) {
		return rowCount(list.getRefreshableView());
	}

	private static View row(PullToRefreshListView list, int position) {
		return row(list.getRefreshableView(), position);
	}

	private static String orderNo(PullToRefreshListView list, int position) {
		return text(row(list, position), R.id.order_num);
	}

	@Test
	public void listsTheOrdersByStatusAndAPullRefreshesThem() throws Exception {
		JSONObject unpaid = createOrder();
		JSONObject paid = pay(createOrder());
		openTab();
		PullToRefreshListView unpaidList = page(OrderListFragment.class).refreshListView;
		PullToRefreshListView paidList = page(ProcessingOrdersFragment.class).pullToRefreshView;
		idleUntil(() -> rows(unpaidList) > 0 && rows(paidList) > 0);
		assertEquals(1, rows(unpaidList));
		assertEquals(unpaid.getString("order_no"), orderNo(unpaidList, 0));
		assertEquals(1, rows(paidList));
		assertEquals(paid.getString("order_no"), orderNo(paidList, 0));

		// The user waits till the list has done refreshing, its 300 ms spinner too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		idleUntil(() -> !unpaidList.isRefreshing());
		JSONObject another = createOrder();
		long now = SystemClock.uptimeMillis();
		// A down at y 10 and an up at y 600 with the same timestamp, 590 pixels apart, are the
		// gesture this test uses to start a pull refresh.
		unpaidList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		unpaidList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 600, 0));
		idleUntil(() -> rows(unpaidList) == 2);
		// The new order may land in either row, so both are accepted.
		assertTrue(another.getString("order_no").equals(orderNo(unpaidList, 0))
				|| another.getString("order_no").equals(orderNo(unpaidList, 1)));
	}

	@Test
	public void anUnpaidOrderIsDeletedAfterTheConfirmAndCanBeContinued() throws Exception {
		JSONObject unpaid = createOrder();
		openTab();
		PullToRefreshListView list = page(OrderListFragment.class).refreshListView;
		idleUntil(() -> rows(list) > 0);

		// The buy button starts CheckOrderActivity with isContinueOrder set and stores the order
		// number in the default preferences under the key spelled orderNmuber.
		row(list, 0).findViewById(R.id.buy).performClick();
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(CheckOrderActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isContinueOrder", false));
		assertEquals(unpaid.getString("order_no"),
				PreferenceManager.getDefaultSharedPreferences(host).getString("orderNmuber", ""));

		row(list, 0).findViewById(R.id.cancle_order).performClick();
		// Confirming the dialog deletes the order on the server, so the list empties and a server
		// query for status 01 returns no orders.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(() -> rows(list) == 0);
		assertEquals(0, call("orderAppAction_queryOderInfo", "user_id", user.getUserId(), "status", "01")
				.getJSONArray("rtListData").size());
	}

	@Test
	public void aPaidOrderOpensItsTicket() throws Exception {
		JSONObject paid = pay(createOrder());
		openTab();
		PullToRefreshListView list = page(ProcessingOrdersFragment.class).pullToRefreshView;
		idleUntil(() -> rows(list) > 0);
		row(list, 0).findViewById(R.id.get_tick).performClick();
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(PickTicketActivity.class.getName(), next.getComponent().getClassName());
		// The order reaches the ticket screen as a Serializable extra that keeps the paid order's
		// ticket code.
		assertEquals(paid.getString("tick_code"), ((Order) next.getSerializableExtra("ser_key_order")).getTick_code());
	}

	@Test
	public void aClosedOrderTabLetsItsScreenGo() throws Exception {
		openTab();
		// Waits for both lists to finish their first load before the host is destroyed, so no
		// refresh is in flight during the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		idleUntil(() -> !page(PaidOrdersFragment.class).pullToRefreshView.isRefreshing()
				&& !page(OrderListFragment.class).refreshListView.isRefreshing());
		WeakReference<FragmentActivity> screen = new WeakReference<>(host);
		// The controller, host and tab fields are cleared too, because any of them would keep the
		// activity reachable and the weak reference filled.
		hostScreen.pause().stop().destroy();
		hostScreen = null;
		host = null;
		tab = null;
		// Runs up to 20 rounds of collection and idling, because System.gc is only a request and
		// one call may not clear the reference.
		for (int i = 0; i < 20 && screen.get() != null; i++) {
			System.gc();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(screen.get());
	}

	@Test
	public void loggedOutTheTabAsksForALoginThatALoginTakesAway() throws Exception {
		// Logging out before the tab opens makes it show the login button and hide the pager.
		UserManager.logout();
		openTab();
		tab.getView().findViewById(R.id.btnLogin).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.GONE, tab.viewPager.getVisibility());

		UserManager.saveUser(user);
		// After saveUser, the LOGIN event on the default EventBus removes the login button and
		// shows the pager with no idle in between, so the tab handles the event on the posting
		// thread.
		EventBus.getDefault().post(new LoginStateEvent("", LoginStateEvent.LOGIN));
		assertNull(tab.getView().findViewById(R.id.btnLogin));
		assertEquals(View.VISIBLE, tab.viewPager.getVisibility());
	}
}
