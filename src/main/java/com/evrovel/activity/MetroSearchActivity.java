/*
 * Shows a titled screen with a pull list that can refresh but neither load more nor auto-load.
 * createContentView supplies the title bar with its inflated layout, and onCreate finds the list
 * by id in that layout and fills it with three rows.
 */
package com.evrovel.activity;

import android.os.Bundle;

import com.common.frame.UIActivity;
import com.common.pulltorefresh.widget.XListView;
import com.evrovel.R;

import java.util.ArrayList;
import java.util.List;

import llib.activity.TitleBar;
import llib.frame.BaseFrame;

/**
 * Order search of another version: a pull list of sample order rows.
 */
public class MetroSearchActivity extends UIActivity {

	private TitleBar titleBar;
	private XListView listView;

	@Override
	public final BaseFrame createContentView() {
		titleBar = new TitleBar(activity, "订单查询", "");
		titleBar.inflateLayout(R.layout.activity_metro_search);
		return titleBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = (XListView) findViewById(R.id.mListView);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(false);
		listView.setXListViewListener(new EmptyPullListener(this));
		// The rows are the Integers 0, 1 and 2, handed to the adapter as plain Objects.
		List<Object> rows = new ArrayList<Object>();
		for (int i = 0; i < 3; i++) {
			rows.add(Integer.valueOf(i));
		}
		listView.setAdapter(new OrderItemAdapter(this, activity, rows));
	}
}
