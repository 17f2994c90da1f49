/*
 * Reacts to taps forwarded by TreeListViewAdapter, using TreeMenuActivity as the toast's context.
 */
package com.norverel.tree_view;

import android.widget.Toast;

import com.evrovel.util.tree.Node;
import com.evrovel.util.tree.TreeListViewAdapter;

/**
 * A tap on a leaf shows its text in full.
 */
final class TreeMenuClickListener implements TreeListViewAdapter.OnTreeNodeClickListener {
	final TreeMenuActivity activity;

	TreeMenuClickListener(TreeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(Node node, int position) {
		// Branch taps do nothing here, since the adapter has already opened or closed the branch.
		if (node.isLeaf()) {
			Toast.makeText(activity, node.getName(), Toast.LENGTH_SHORT).show();
		}
	}
}
