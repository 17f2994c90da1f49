/*
 * Reuses SideBar's drawing and touch tracking with four number entries, and reports touches to a
 * NumberIndexListener instead of the letter listener.
 */
package com.evrovel.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A vertical index of the line numbers; touching an entry reports its number.
 */
public class NumSideBar extends SideBar {
	private static final String[] LINES = { "1", "2", "3", "4" };

	private NumberIndexListener numberListener;

	public NumSideBar(Context context) {
		super(context);
	}

	public NumSideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This overloads the parent's setter by argument type; the letter listener that it leaves
	 * unset is never called here.
	 */
	public final void setOnTouchingLetterChangedListener(NumberIndexListener listener) {
		numberListener = listener;
	}

	@Override
	protected String[] getEntries() {
		return LINES;
	}

	@Override
	protected void onEntryTouched(String entry) {
		if (numberListener != null) {
			numberListener.onNumberSelected(entry);
		}
	}
}
