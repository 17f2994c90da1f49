/*
 * Inflates the peripheral match row for each position and returns recycled rows unchanged. New
 * rows are tagged with a holder carrying no views, so no item data appears in the row.
 */
package com.evrovel.ticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrovel.R;
import com.evrovel.model.EmptyModel;
import com.otech.yoda.adapter.BaseListAdapter;

public  final class PeripheralMatchAdapter extends BaseListAdapter<EmptyModel> {
	public PeripheralMatchAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.item_peripheral_match, parent, false);
			PeripheralMatchHolder viewHolder = new PeripheralMatchHolder(this);
			view.setTag(viewHolder);
		}
		view.getTag();
		return view;
	}
}
