/*
 * Drag handler that moves a view by changing its FrameLayout margins, keeping it inside the
 * activity's crop rectangle. Moves are tracked in raw screen coordinates against the previous
 * move, and a press that barely moves is turned into a click.
 */
package com.example.businessforshops.image;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

final class MarkTouchListener implements View.OnTouchListener {
	final MarkActivity activity;
	private int downRawX;
	private int downRawY;
	private int moveRawX;
	private int moveRawY;
	private int lastRawX;
	private int lastRawY;
	private int upRawX;
	private int upRawY;

	MarkTouchListener(MarkActivity activity) {
		this.activity=activity;
		// -1 marks that no move has been seen since the last down or up, so the first move only
		// records a position.
		this.lastRawX=-1;
		this.lastRawY=-1;
	}

	public final boolean onTouch(View touchView, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.downRawX=(int) event.getRawX();
			this.downRawY=(int) event.getRawY();
			this.lastRawX=-1;
			this.lastRawY=-1;
			break;
		case MotionEvent.ACTION_MOVE:
			int left;
			int top;
			Rect rect;
			this.moveRawX=(int) event.getRawX();
			this.moveRawY=(int) event.getRawY();
			FrameLayout.LayoutParams params=(FrameLayout.LayoutParams) touchView.getLayoutParams();
			// Example: with leftMargin 100, last x 300 and new x 310, left becomes 110; if the
			// crop rectangle's left edge is 120, the margin is clamped to 120.
			if ((this.lastRawX != -1) && (this.lastRawY != -1)) {
				left=params.leftMargin+(this.moveRawX-this.lastRawX);
				top=params.topMargin+(this.moveRawY-this.lastRawY);
				rect=this.activity.getCropRect();
				if (left < rect.left) {
					params.leftMargin=rect.left;
				} else if ((left+this.activity.markText.getWidth()) > rect.right) {
					params.leftMargin=(rect.right-this.activity.markText.getWidth());
				} else {
					params.leftMargin=left;
				}
				if (top < rect.top) {
					params.topMargin=rect.top;
				} else if ((top+this.activity.markText.getHeight()) > rect.bottom) {
					params.topMargin=(rect.bottom-this.activity.markText.getHeight());
				} else {
					params.topMargin=top;
				}
			}
			this.lastRawX=this.moveRawX;
			this.lastRawY=this.moveRawY;
			touchView.setLayoutParams(params);
			break;
		case MotionEvent.ACTION_UP:
			this.upRawX=(int) event.getRawX();
			this.upRawY=(int) event.getRawY();
			this.lastRawX=-1;
			this.lastRawY=-1;
			// A press whose travel on each axis, as given by ImageFileLoader.abs, is under 5
			// pixels counts as a tap and is delivered as a click.
			if ((ImageFileLoader.abs(this.upRawX-this.downRawX) < 5) && (ImageFileLoader.abs(this.upRawY-this.downRawY) < 5)) {
				touchView.performClick();
				touchView.onTouchEvent(event);
			}
			break;
		default:
			break;
		}
		// Always consuming the event keeps the down, move and up events of a gesture coming to
		// this listener.
		return true;
	}
}
