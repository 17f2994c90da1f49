/*
 * Keeps the item list and the selected index, and rebuilds the column of fixed-height rows
 * whenever the items or the offset change. build lays out the rows; mark colors the selected row
 * black and the others gray. setSeletion changes the index, recolors the rows, scrolls the chosen
 * item into place and notifies the listener.
 */
package com.evrovel.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of items, one of them selected; a tap on an item selects it. The offset is
 * the number of blank rows shown above and below the items, so that the first and last items
 * can sit in the middle.
 */
public class WheelView extends ScrollView {
	/**
	 * This is the row height in dp; rowHeight converts it to pixels, so at density 2.0 a row is 80
	 * px.
	 */
	private static final int ITEM_HEIGHT_DP = 40;

	private final LinearLayout column;
	private final List<String> items = new ArrayList<String>();
	private int offset = 1;
	private int selection = 0;
	private OnWheelViewListener listener;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		addView(column);
	}

	public void setOffset(int offset) {
		this.offset = offset;
		build();
	}

	public void setItems(List<String> list) {
		items.clear();
		items.addAll(list);
		build();
	}

	public void setOnWheelViewListener(OnWheelViewListener listener) {
		this.listener = listener;
	}

	/** Selects the item at position (0 is the first item). */
	public void setSeletion(int position) {
		// Out-of-range positions are ignored without calling the listener, and so is every
		// position while the list is empty.
		if (position < 0 || position >= items.size()) {
			return;
		}
		selection = position;
		mark();
		// Item p sits at row offset + p, so scrolling to p rows leaves offset rows above it. With
		// offset 1 and 80 px rows, position 2 scrolls to 160 and its row starts at 240, one row
		// below the top.
		final int y = position * rowHeight();
		// post runs the scroll later on the UI thread, after the current call has returned.
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo(0, y);
			}
		});
		// The listener fires even when the same item is selected again.
		if (listener != null) {
			listener.onItemSelected(selection, items.get(selection));
		}
	}

	public String getSeletedItem() {
		// Returns null for an empty list instead of throwing.
		return items.isEmpty() ? null : items.get(selection);
	}

	private int rowHeight() {
		return (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
	}

	private void build() {
		column.removeAllViews();
		for (int i = 0; i < offset; i++) {
			column.addView(row(""));
		}
		for (int i = 0; i < items.size(); i++) {
			TextView row = row(items.get(i));
			final int position = i;
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setSeletion(position);
				}
			});
			column.addView(row);
		}
		for (int i = 0; i < offset; i++) {
			column.addView(row(""));
		}
		// If the list shrinks below the old index, the selection resets to the first item without
		// notifying the listener.
		if (selection >= items.size()) {
			selection = 0;
		}
		mark();
	}

	private TextView row(String text) {
		TextView row = new TextView(getContext());
		row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight()));
		row.setGravity(Gravity.CENTER);
		row.setText(text);
		return row;
	}

	private void mark() {
		// Item i is child offset + i, after the leading blank rows. The child-count bound stops
		// mark from reading past the column.
		for (int i = 0; i < items.size() && offset + i < column.getChildCount(); i++) {
			TextView row = (TextView) column.getChildAt(offset + i);
			row.setTextColor(i == selection ? Color.BLACK : Color.GRAY);
		}
	}
}
