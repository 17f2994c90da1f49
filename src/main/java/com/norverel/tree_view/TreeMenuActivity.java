/*
 * Shows a help screen whose ListView presents a fixed menu tree: populateFiles builds the nodes,
 * createContentView wraps the layout in a TitleBar, and onCreate hands the nodes to a
 * SimpleTreeAdapter with a click listener.
 */
package com.norverel.tree_view;

import android.os.Bundle;
import android.widget.ListView;

import com.common.frame.UIActivity;
import com.evrovel.R;
import com.evrovel.bean.Bean;
import com.evrovel.bean.FileBean;
import com.evrovel.util.tree.TreeListViewAdapter;

import java.util.ArrayList;
import java.util.List;

import llib.activity.TitleBar;
import llib.frame.BaseFrame;

public class TreeMenuActivity extends UIActivity{

	private ListView treeListView;
	private List<Bean> beans = new ArrayList<Bean>();
	private List<FileBean> files = new ArrayList<FileBean>();
	private TreeListViewAdapter treeAdapter;
	
	private TitleBar titleBar;
	
	private void populateFiles() {
		// Parent id 0 marks roots, so nodes 1 and 2 are top level, 3 and 4 sit under 1, 5 and 6
		// under 2, 7 and 8 under 3, and 9 under 4.
		files.add(new FileBean(1, 0, "操作指引"));
		files.add(new FileBean(2, 0, "常见问题"));
		files.add(new FileBean(3, 1, "操作指引1"));
		files.add(new FileBean(4, 1, "操作指引2"));
		files.add(new FileBean(5, 2, "常见问题1"));
		files.add(new FileBean(6, 2, "常见问题2"));
		files.add(new FileBean(7, 3, "操作指引"));
		files.add(new FileBean(8, 3, "操作指引详情操作指引详情操作指引详情操作指引详情操作指引详情操作指引详情操作指引详情操作指引详情操作指引详情操作指引详情操作指引详情"));
		files.add(new FileBean(9, 4, "操作指引详情"));
	}

	@Override
	public BaseFrame createContentView() {
		titleBar = new TitleBar(activity, getString(R.string.help), "");
		titleBar.inflateLayout(R.layout.activity_tree_menu);
		return titleBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The nodes must be in files before the adapter is built from that list.
		populateFiles();
		treeListView = (ListView) findViewById(R.id.id_tree);
		try {
			treeAdapter = new SimpleTreeAdapter<>(treeListView, TreeMenuActivity.this, files, 10);
			treeAdapter.setOnTreeNodeClickListener(new TreeMenuClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		treeListView.setAdapter(treeAdapter);
	}
}
