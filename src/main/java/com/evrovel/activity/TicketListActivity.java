/*
 * Lists the current user's tickets from the server, page by page. onCreate shows an empty list,
 * which installs the pull-to-refresh listener and the adapter, and then requests page 1. Each
 * request passes TicketListLoadCallback its progress dialog and page number. The static helpers
 * give other classes in the package access to paging, appending and adapter reset.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.common.adapter.CommonAdapter;
import com.common.frame.UIActivity;
import com.common.pulltorefresh.widget.XListView;
import com.evrovel.R;
import com.evrovel.bean.Ticket;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.api.GetTickRequest;
import com.evrovel.manager.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

public class TicketListActivity extends UIActivity {
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, TicketListActivity.class);
		activity.startActivity(intent);
	}

	// 门票列表
	CommonAdapter<Ticket> ticketAdapter;
	XListView ticketListView;

	private TitleBar frame;

	@Override
	public final BaseFrame createContentView() {
		frame = new TitleBar(activity, "票券", "");
		frame.inflateLayout(R.layout.activity_user_ticketlist);
		return frame;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ticketListView = (XListView) findViewById(R.id.mListView);
		List<Ticket> aTicketList = new ArrayList<Ticket>();
		showTickets(aTicketList);
		loadTickets(1);
	}

	/**
	 * 加载门票
	 * 
	 * @param pageNo：1取第一页数据
	 */
	private void loadTickets(final int pageNo) {
		// The dialog is always created and handed to the callback, but it is shown only for pages
		// after the first, so the initial load runs without it.
		final ProgressDialog dialog = LoadingDialogs.create(activity);
		if (pageNo > 1) {
			dialog.show();
		}

		Map<String, String> paramsMap = new HashMap<String, String>();
		// Asks for 20 tickets per page. member is the current user's code, so a user must be
		// logged in before this screen loads.
		paramsMap.put("pageSize", 20 + "");
		paramsMap.put("pageIndex", pageNo + "");
		paramsMap.put("member", UserManager.getCurrentUser().getCode() + "");
		new GetTickRequest(
				new TicketListLoadCallback(this, dialog, pageNo), activity, paramsMap).send();
	}

	/**
	 * Lets package classes reach the private loader, for example to ask for page 2.
	 */
	static void requestPage(TicketListActivity activity, int pageNo) {
		activity.loadTickets(pageNo);
	}

	static void appendTickets(TicketListActivity activity, List<Ticket> items) {
		activity.showTickets(items);
	}

	/**
	 * With the reference cleared, the next showTickets builds a fresh adapter instead of
	 * appending.
	 */
	static void resetAdapter(TicketListActivity activity) {
		activity.ticketAdapter = null;
	}

	private void showTickets(final List<Ticket> items) {
		// A null list is ignored. With no adapter, the list is configured and a new
		// TicketListAdapter wraps the given items. Otherwise the items are appended to the
		// adapter's list and the view is refreshed.
		if (items != null) {
			if (ticketAdapter == null) {
				ticketListView.setPullRefreshEnable(true);
				ticketListView.setPullLoadEnable(false);
				ticketListView.setAutoLoadEnable(false);
				ticketListView.setXListViewListener(new TicketListRefreshListener(this));
				ticketListView.setRefreshTime("");
				ticketListView.setAdapter(new TicketListAdapter(this, activity, items));
			} else {
				ticketAdapter.getItems().addAll(items);
				ticketAdapter.notifyDataSetChanged();
			}
		}
	}

}
