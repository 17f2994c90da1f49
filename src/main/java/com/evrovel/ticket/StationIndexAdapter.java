/*
 * Shows stations in an alphabetical index list. The first station of each letter group also shows
 * that letter as a header, and every row has an icon for its line. As a SectionIndexer, a section
 * number is the char code of a station's first sort letter. getPositionForSection scans for the
 * first station whose upper-cased first letter has that code, and getView uses this to decide
 * which rows head a group.
 */
package com.evrovel.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evrovel.R;
import com.evrovel.model.StationInfo;

import java.util.List;

public  final class StationIndexAdapter extends BaseAdapter  implements SectionIndexer {
	private List<StationInfo> stations = null;
	private Context context;

	public StationIndexAdapter(Context context, List<StationInfo> stations) {
		this.context = context;
		this.stations = stations;
	}

	public int getCount() {
		return this.stations.size();
	}

	public Object getItem(int position) {
		return this.stations.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		StationIndexViewHolder viewHolder = null;
		StationInfo station = this.stations.get(position);
		if (view == null) {
			viewHolder = new StationIndexViewHolder();
			// Inflated with a null parent, so the item root's own layout params are not applied.
			view = LayoutInflater.from(this.context).inflate(
					R.layout.adapter_viewpager_item, null);
			viewHolder.nameText = (TextView) view
					.findViewById(R.id.station_name);
			viewHolder.catalogText = ((TextView) view
					.findViewById(R.id.catalog));
			viewHolder.lineImage = ((ImageView) view
					.findViewById(R.id.station_line));
			viewHolder.itemLayout = ((LinearLayout) view
					.findViewById(R.id.item_layout));
			view.setTag(viewHolder);
		} else {
			viewHolder = (StationIndexViewHolder) view.getTag();
		}
		// A row heads its group when the scan for its letter lands on it. Example: with sort
		// letters B, B, C, position 1 has section 66 for 'B'. The scan returns 0, so only position
		// 0 shows the B header.
		boolean isGroupHead = position == getPositionForSection(getSectionForPosition(position));
		if (isGroupHead) {
			// The header text and item_layout are both set on every bind, so a recycled row never
			// keeps a header it should not have.
			viewHolder.catalogText.setVisibility(View.VISIBLE);
			viewHolder.catalogText.setText(station.getSortLetters());
			viewHolder.itemLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.catalogText.setVisibility(View.GONE);
			viewHolder.itemLayout.setVisibility(View.GONE);
		}
		viewHolder.nameText.setText(this.stations
				.get(position).getName());
		// Line numbers 01, 02 and 03 get their own icon, and any other value gets the fourth.
		// getLineNum() must be non-null here.
		if (this.stations.get(position).getLineNum().equals("01")) {
			viewHolder.lineImage
					.setImageResource(R.drawable.one);
		} else if (this.stations.get(position).getLineNum().equals("02")) {
			viewHolder.lineImage
					.setImageResource(R.drawable.two);
		} else if (this.stations.get(position).getLineNum().equals("03")) {
			viewHolder.lineImage
					.setImageResource(R.drawable.three);
		} else
			viewHolder.lineImage
					.setImageResource(R.drawable.four);
		return view;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// Linear scan over all stations, so each call costs one pass of the list. It returns -1
		// when no station starts with that letter.
		char firstChar = ' ';
		for (int i = 0; i < getCount(); i++) {
			firstChar = this.stations.get(i).getSortLetters()
					.toUpperCase().charAt(0);
			// The char is widened to int for the comparison, so 'A' matches section 65.
			if (firstChar == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the first sort letter's char code without upper-casing. An empty sort string
		// would make charAt(0) throw.
		return this.stations.get(position).getSortLetters()
				.charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
