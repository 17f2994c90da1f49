/*
 * Backs a station choice list in a dialog. Each row shows a station name and a checkbox that is
 * checked when the station's isDefault flag is 1. Rows are inflated once and reuse the holder
 * stored in their tag.
 */
package com.evrovel.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evrovel.R;
import com.evrovel.model.StationInfo;

import java.util.List;

/**
 * 可选择站点dialog 适配器
 */
public  final class StationListAdapter extends BaseAdapter {
	private List<StationInfo> stations;
	private LayoutInflater inflater;
	private int selected = -1;

	public StationListAdapter(Context context, List<StationInfo> list) {
		this.inflater = LayoutInflater.from(context);
		this.stations = list;
	}

	@Override
	public int getCount() {
		return this.stations.size();
	}

	@Override
	public Object getItem(int position) {
		return this.stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id names a station only while the list keeps its
		// order.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		StationItemHolder holder = null;
		if (view == null) {
			holder = new StationItemHolder(this);
			// Inflated with a null parent, so the item root's layout params are not applied.
			view = this.inflater.inflate(R.layout.dialog_mu_list_item, null);
			holder.nameText = (TextView) view.findViewById(R.id.textitem);
			holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			view.setTag(holder);
		} else {
			holder = (StationItemHolder) view.getTag();
		}
		StationInfo station = this.stations.get(position);
		holder.nameText.setText(station.getName());
		// The checked state comes from the data on every bind, so a recycled row never keeps the
		// previous station's tick. Any value other than 1 leaves it unchecked.
		holder.checkBox.setChecked(station.getIsDefault()==1);
		return view;
	}
}
