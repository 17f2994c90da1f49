/*
 * Station list adapter that groups stations by line number and shows a line header only on the
 * first station of each line. Sections are the integer value of each station's line number string,
 * so "02" is section 2. getSectionForPosition and getPositionForSection together decide where
 * headers go, and findPositionForCode uses the same first-match search. Each row also shows a line
 * icon chosen from the line number.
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

public final class SectionStationAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<StationInfo> stations = null;

    public SectionStationAdapter(Context context, List<StationInfo> stations) {
	super();
	this.context = context;
	this.stations = stations;
    }

    /**
     * Linear scan that returns the first station whose parsed line number equals code, or -1 if
     * none does; a line number that is not a decimal integer makes parseInt throw
     * NumberFormatException.
     */
    public final int findPositionForCode(int code) {
	for (int i = 0; i < this.getCount(); i++) {
	    if (Integer.parseInt(this.stations.get(i).getLineNum()) == code) {
		return i;
	    }
	}
	return -1;
    }

    public final int getCount() {
	return this.stations.size();
    }

    public final Object getItem(int position) {
	return this.stations.get(position);
    }

    public final long getItemId(int position) {
	return position;
    }

    /**
     * Same search as findPositionForCode; returns -1 when no station has that line.
     */
    public final int getPositionForSection(int section) {
	for (int i = 0; i < this.getCount(); i++) {
	    if (Integer.parseInt(this.stations.get(i).getLineNum()) == section) {
		return i;
	    }
	}
	return -1;
    }

    public final int getSectionForPosition(int position) {
	return Integer.parseInt(this.stations.get(position).getLineNum());
    }

    public final Object[] getSections() {
	return null;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
	SectionStationHolder holder=null;
	if (null == convertView) {
	    holder = new SectionStationHolder();
	    // Inflated without a parent, so the layout root's layout parameters are not applied.
	    convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_viewpager_item2, null);
	    holder.stationName = (TextView) convertView.findViewById(R.id.station_name);
	    holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
	    holder.lineImage = (ImageView) convertView.findViewById(R.id.station_line);
	    holder.lineNumImage = (ImageView) convertView.findViewById(R.id.linenum_image);
	    holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
	    convertView.setTag(holder);
	} else {
		holder=(SectionStationHolder)convertView.getTag();
	}
	// Example: line numbers 01, 01, 02 give sections 1, 1, 2. Position 1 maps to section 1, whose
	// first index is 0, so its header is hidden; position 2 is the first station of section 2, so
	// its header is shown.
	int sectionStart=this.getPositionForSection(this.getSectionForPosition(position));
	if (position == sectionStart) {
	    holder.catalog.setVisibility(View.VISIBLE);
	    holder.itemLayout.setVisibility(View.VISIBLE);
	} else {
	    holder.catalog.setVisibility(View.GONE);
	    holder.itemLayout.setVisibility(View.GONE);
	}
	holder.stationName.setText(this.stations.get(position).getName());
	// Matching here is on the raw string, so a line number of "1" gets the four image even though
	// it parses to section 1 like "01".
	if (this.stations.get(position).getLineNum().equals("01")) {
	    holder.lineImage.setImageResource(R.drawable.one);
	    holder.lineNumImage.setImageResource(R.drawable.one);
	} else if (this.stations.get(position).getLineNum().equals("02")) {
	    holder.lineImage.setImageResource(R.drawable.two);
	    holder.lineNumImage.setImageResource(R.drawable.two);
	} else if (this.stations.get(position).getLineNum().equals("03")) {
	    holder.lineImage.setImageResource(R.drawable.three);
	    holder.lineNumImage.setImageResource(R.drawable.three);
	} else {
	    holder.lineImage.setImageResource(R.drawable.four);
	    holder.lineNumImage.setImageResource(R.drawable.four);
	}
	return convertView;
    }
}
