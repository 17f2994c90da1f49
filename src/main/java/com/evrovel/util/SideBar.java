/*
 * Draws each entry in an equal band of the view's height and maps a touch's y position to the band
 * under it. The chosen field links the two, marking the band to highlight and the last entry
 * reported.
 */
package com.evrovel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index of the letters A-Z and #; touching or sliding over an entry reports it once.
 */
public class SideBar extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int chosen = -1;
	private SectionIndexListener letterListener;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setOnTouchingLetterChangedListener(SectionIndexListener listener) {
		letterListener = listener;
	}

	protected String[] getEntries() {
		return LETTERS;
	}

	protected void onEntryTouched(String entry) {
		if (letterListener != null) {
			letterListener.onLetterSelected(entry);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		String[] entries = getEntries();
		// With 27 entries on a 540 px tall view, each row is 20 px and the text is 16 px if the
		// view is at least 20 px wide. Each baseline sits 4 px above its row's bottom.
		float rowHeight = getHeight() / (float) entries.length;
		paint.setTextSize(Math.min(rowHeight, getWidth()) * 0.8F);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int n = 0; n < entries.length; n++) {
			paint.setColor(n == chosen ? Color.BLUE : Color.DKGRAY);
			canvas.drawText(entries[n], getWidth() / 2F, rowHeight * (n + 1) - rowHeight * 0.2F, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		String[] entries = getEntries();
		// A y of 250 on a 540 px view gives 12.5, cut to 12, which is M. The cast truncates toward
		// zero, so a touch slightly above the top still gives 0.
		int index = (int) (event.getY() / getHeight() * entries.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Resetting on lift lets the next touch report the same entry again.
			chosen = -1;
		} else if (index != chosen && index >= 0 && index < entries.length) {
			chosen = index;
			onEntryTouched(entries[index]);
		}
		invalidate();
		return true;
	}
}
