/*
 * Feeds the fragment's list data to CommonAdapter, which inflates one row per item from layoutId;
 * convert has an empty body, so each row shows the layout as inflated.
 */
package com.common.activity;

import android.content.Context;

import com.common.adapter.CommonAdapter;
import com.common.adapter.ViewHolder;

import java.util.List;

final class ListItemAdapter extends CommonAdapter{

	final ListViewFragment activity;
	ListItemAdapter(ListViewFragment act,Context context, List data, int layoutId) {
		super(context, data, layoutId);
		activity = act;
	}
	@Override
	public final void convert(ViewHolder holder, Object item, int position) {
	}
}
