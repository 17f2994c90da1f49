/*
 * Draws each visible node as one TextView row. A recycled view is reused when it is already a
 * TextView, and padding grows with depth.
 */
package com.norverel.tree_view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrovel.util.tree.Node;
import com.evrovel.util.tree.TreeListViewAdapter;

import java.util.List;

/**
 * One text row a node, indented by its level, marked "+" when closed and "-" when open.
 */
public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {

	public SimpleTreeAdapter(ListView tree, Context context, List<T> beans, int defaultExpandLevel)
			throws IllegalAccessException {
		super(tree, context, beans, defaultExpandLevel);
	}

	@Override
	public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// One unit is 16 dp in pixels. For example, at density 2 a unit is 32 px, so a level-1
		// node gets 64 px of left padding.
		int unit = (int) (16 * context.getResources().getDisplayMetrics().density);
		row.setPadding(unit * (node.getLevel() + 1), unit / 2, unit, unit / 2);
		// Leaves get no marker, so their text starts at the same indent as the markers of branches
		// at their level.
		row.setText((node.isLeaf() ? "" : node.isExpand() ? "- " : "+ ") + node.getName());
		return row;
	}
}
