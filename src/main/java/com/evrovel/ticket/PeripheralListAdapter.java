/*
 * Inflates the peripheral row layout for each position and tags new rows with a holder that has no
 * views. No item data is bound, so every row shows the layout as inflated.
 */
package com.evrovel.ticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrovel.R;
import com.evrovel.model.EmptyModel;
import com.otech.yoda.adapter.BaseListAdapter;

public final class PeripheralListAdapter extends BaseListAdapter<EmptyModel> {
	public PeripheralListAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A recycled row is returned exactly as it was.
		if (view == null) {
			view = inflater.inflate(R.layout.item_peripheral_match, parent, false);
			PeripheralListHolder viewHolder = new PeripheralListHolder(this);
			view.setTag(viewHolder);
		}
		view.getTag();
		return view;
	}
}
