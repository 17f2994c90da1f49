/*
 * A single-list picker panel that inflates view_distance and fills its ListView with six fixed
 * category names through a ChooseItemAdapter. Row picks go to DistanceSelectListener, which
 * updates showText and notifies the registered OnDistanceSelectListener. distanceNames and
 * distanceCodes are parallel arrays matched by index.
 */
package com.evrovel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evrovel.R;
import com.evrovel.ticket.ChooseItemAdapter;

public final class DistanceView extends RelativeLayout{
	private Context context;
	
	final String[] distanceNames = new String[]{
			"美食", "休闲娱乐", "酒店", "丽人", "电影", "购物"
	};
	/**
	 * Parallel to distanceNames: the code at index i belongs to the name at index i, e.g. "3"
	 * pairs with the third name.
	 */
	final String[] distanceCodes = new String[]{
			"1", "2", "3", "4", "5", "6"
	};
	
	private ListView listView;
	private ChooseItemAdapter adapter;
	private String initialValue;
	
	/**
	 * Starts as the first name and changes only through a selection or a matching initialValue.
	 */
	String showText = "美食";
	OnDistanceSelectListener listener;
	
	public DistanceView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_distance, this, true);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_mid));
		listView = (ListView) findViewById(R.id.listView);
		
        adapter = new ChooseItemAdapter(context, distanceNames);
        adapter.setTextSize(17f);
        // Looks for initialValue among the codes and preselects the row at the same index along
        // with its name; if no code matches, nothing is preselected.
        if (initialValue != null) {
        	for (int i = 0; i < distanceCodes.length; i++) {
        		if (distanceCodes[i].equals(initialValue)) {
        			adapter.updateSelection(i);
        			showText = distanceNames[i];
        			break;
        		}
        	}
        }
        listView.setAdapter(adapter);
        adapter.setSelectionListener(new DistanceSelectListener(this));
	}

	public final String getShowText() {
		return showText;
	}

	/**
	 * Only picks made after this call reach the listener, and without a listener picks do not
	 * change showText.
	 */
	public final void setOnSelectListener(OnDistanceSelectListener listener) {
		this.listener = listener;
	}
}
