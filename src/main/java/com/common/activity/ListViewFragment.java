/*
 * Builds the fragment's content as an ActivityFrame holding one XListView, with pull refresh,
 * load-more and auto load turned on, a ListRefreshListener bound back to this fragment, and a
 * ListItemAdapter over four fixed strings.
 */
package com.common.activity;

import com.common.frame.UIFragment;
import com.common.pulltorefresh.widget.XListView;
import com.app.resources.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import llib.frame.BaseFrame;
import llib.activity.ActivityFrame;

public final class ListViewFragment extends UIFragment {
    
	private ActivityFrame frame;
	private XListView listView;

	@Override
	public final BaseFrame createContentView() {
   	// The frame must exist before the list is added to its contentView, and it is the value
   	// returned as the fragment's content.
   	frame = new ActivityFrame(activity);
		listView = new XListView(getActivity());
		frame.contentView.addView(listView);
		// 设置可以加载更多
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAutoLoadEnable(true);
		listView.setXListViewListener(new ListRefreshListener(this));

		List<String> itemLists = new ArrayList<String>();
		itemLists.add("one");
		itemLists.add("two");
		itemLists.add("three");
		itemLists.add("four");

		listView.setRefreshTime("2015年7月17日17:43:59");
		// LayoutRes.vw_header is the layout inflated for every row.
		listView.setAdapter(new ListItemAdapter(this, activity, itemLists,
				LayoutRes.vw_header));
		return frame;
	}

}
