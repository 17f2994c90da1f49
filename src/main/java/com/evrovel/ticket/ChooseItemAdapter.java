/*
 * List adapter of selectable text rows backed by either a List or a String array, highlighting the
 * row whose text equals the selected value. getView tags each row with its position and attaches
 * one shared ChooseItemClickListener. That listener reads the tag, calls select to store the
 * choice and redraw, and then notifies the registered ItemSelectionListener.
 */
package com.evrovel.ticket;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evrovel.R;

import java.util.List;

public final class ChooseItemAdapter extends ArrayAdapter<String> {

	private Context context;
	private List<String> items;
	/**
	 * Highlight is matched by text, not by position, so every row whose string equals this value
	 * is drawn as selected.
	 */
	private String selectedValue = "";
	private String[] itemArray;

	private Drawable selectedDrawable;

	private View.OnClickListener itemClickListener;

	/**
	 * -1 means nothing has been chosen yet.
	 */
	int selectedPosition = -1;

	/**
	 * Stays 0 until setTextSize is called; getView applies it in sp to every row.
	 */
	private float textSize;
	private int itemBackgroundRes;
	ItemSelectionListener selectionListener;

	public ChooseItemAdapter(Context context, List<String> items,
			int selectedBgRes,int itemBgRes) {
		super(context, R.string.no_data, items);

		this.context = context;
		this.items = items;

		selectedDrawable = this.context.getResources().getDrawable(
				selectedBgRes);
		itemBackgroundRes = itemBgRes;

		initClickListener();
	}

	public ChooseItemAdapter(Context context, String[] items) {
		super(context, R.string.no_data, items);

		this.context = context;
		itemArray = items;

		selectedDrawable = this.context.getResources().getDrawable(
				R.drawable.choose_item_right);
		itemBackgroundRes = R.drawable.choose_eara_item_selector;

		initClickListener();
	}

	private void initClickListener() {
		itemClickListener = new ChooseItemClickListener(this);
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void select(int position) {
		// The List is used when set; an index past the end leaves the selection unchanged and
		// skips the redraw, and the index must not be negative.
		if (items != null && position < items.size()) {
			selectedPosition = position;
			selectedValue = items.get(position);
			notifyDataSetChanged();
		} else if (itemArray != null && position < itemArray.length) {
			selectedPosition = position;
			selectedValue = itemArray[position];
			notifyDataSetChanged();
		}
	}

	public void setSelectionListener(ItemSelectionListener listener) {
		this.selectionListener = listener;
	}

	/**
	 * Unlike select, it stores the position even when it is out of range and does not call
	 * notifyDataSetChanged, so the caller must refresh the list to show the change.
	 */
	public void updateSelection(int position) {
		selectedPosition = position;
		if (items != null && position < items.size()) {
			selectedValue = items.get(position);
		} else if (itemArray != null && position < itemArray.length) {
			selectedValue = itemArray[position];
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv;
		if (convertView == null) {
			tv = (TextView) LayoutInflater.from(context).inflate(
					R.layout.choose_item, parent, false);
		} else {
			tv = (TextView) convertView;
		}

		// ChooseItemClickListener reads this tag to learn which row was tapped.
		tv.setTag(position);
		String str = "";
		if (items != null) {
			if (position < items.size()) {
				str = items.get(position);
			}
		} else if (itemArray != null) {
			if (position < itemArray.length) {
				str = itemArray[position];
			}
		}
		// Any entry containing 不限 is shown as just that text, but the selection check below still
		// compares the full original string.
		if (str.contains("不限")){
			tv.setText("不限");
		} else {
			tv.setText(str);
		}
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

		if (selectedValue != null && selectedValue.equals(str)) {
			tv.setBackgroundDrawable(selectedDrawable);
		} else {
			// A fresh drawable is fetched for each unselected row, while selected rows share the
			// one drawable loaded in the constructor.
			tv.setBackgroundDrawable(context.getResources().getDrawable(
					itemBackgroundRes));
		}
		tv.setPadding(20, 0, 0, 0);
		tv.setOnClickListener(itemClickListener);
		return tv;
	}
}
