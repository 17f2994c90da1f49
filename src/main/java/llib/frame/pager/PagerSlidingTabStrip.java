/*
 * Shows a ViewPager's pages as a horizontally scrolling row of text tabs. setViewPager must come
 * first: it installs the strip's own page listener and calls notifyDataSetChanged, which rebuilds
 * the tabs from the adapter's titles. Scrolling state kept in currentPosition and positionOffset
 * is read by onDraw, which paints the sliding indicator, a full-width underline and dividers.
 * scrollToChild keeps the active tab in view, and the current position survives view-state saving
 * through SavedState.
 */
package llib.frame.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.resources.StyleableRes;

/**
 * The app's tab strip: one text tab for each page of a ViewPager, an indicator under the current
 * tab that follows the pager's scrolling, and a tap on a tab that moves the pager to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * The strip's only child; every tab is a TextView inside it, so tab indexes equal page
	 * indexes.
	 */
	final LinearLayout tabsContainer;
	ViewPager pager;
	/** The listener the owner set with {@link #setOnPageChangeListener}. */
	ViewPager.OnPageChangeListener pageListener;
	PagerListener pagerListener;
	/**
	 * Index of the tab the indicator starts from; onDraw treats any value at or past the child
	 * count as "nothing to draw".
	 */
	int currentPosition = 0;
	/**
	 * Fraction, from 0 to 1, of the way from the current tab to the next one; onDraw uses it to
	 * slide the indicator.
	 */
	float positionOffset = 0f;

	private final PageChangeListener ownListener = new PageChangeListener(this);
	private final Paint paint = new Paint();
	private int tabCount;
	/**
	 * The last offset passed to scrollTo, kept so that repeated calls with the same target skip
	 * scrolling.
	 */
	private int lastScrollX = 0;

	private int typefaceStyle = Typeface.BOLD;
	private int textColor = 0xFF666666;
	private int selectTextColor = 0xFF1E6FD9;
	private int indicatorColor = 0xFF1E6FD9;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int indicatorHeight;
	private int underlineHeight;
	private int dividerPadding;
	private int tabPadding;
	private int scrollOffset;
	private int tabBackground = 0;
	private boolean shouldExpand = true;
	private boolean textAllCaps = false;
	private int textSize;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Lets the container stretch to the full width when the tabs are narrower, which the
		// equal-weight layout in notifyDataSetChanged needs.
		setFillViewport(true);
		// A HorizontalScrollView does not draw itself by default; without this, onDraw would never
		// paint the indicator.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		// Defaults are set before the styled attributes are read, so each attribute overrides its
		// default and a missing one keeps it.
		indicatorHeight = dp(3);
		underlineHeight = dp(1);
		dividerPadding = dp(12);
		tabPadding = dp(24);
		scrollOffset = dp(52);
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());

		TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.PagerSlidingTabStrip);
		typefaceStyle = a.getInt(StyleableRes.PagerSlidingTabStrip_pstsTabTypefaceStyle, typefaceStyle);
		selectTextColor = a.getColor(StyleableRes.PagerSlidingTabStrip_pstsTextSelectColor, selectTextColor);
		indicatorColor = a.getColor(StyleableRes.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
		underlineColor = a.getColor(StyleableRes.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
		dividerColor = a.getColor(StyleableRes.PagerSlidingTabStrip_pstsDividerColor, dividerColor);
		indicatorHeight = a.getDimensionPixelSize(StyleableRes.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
		underlineHeight = a.getDimensionPixelSize(StyleableRes.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight);
		dividerPadding = a.getDimensionPixelSize(StyleableRes.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding);
		tabPadding = a.getDimensionPixelSize(StyleableRes.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPadding);
		scrollOffset = a.getDimensionPixelSize(StyleableRes.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
		tabBackground = a.getResourceId(StyleableRes.PagerSlidingTabStrip_pstsTabBackground, tabBackground);
		shouldExpand = a.getBoolean(StyleableRes.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand);
		textAllCaps = a.getBoolean(StyleableRes.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps);
		a.recycle();
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		// Replaces whatever listener the pager had; the owner's listener is kept separately in
		// pageListener.
		pager.setOnPageChangeListener(ownListener);
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageListener = listener;
	}

	/** Rebuilds one tab for each page of the pager's adapter. */
	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		// Needs a pager with an adapter, so this must not run before setViewPager.
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			CharSequence title = pager.getAdapter().getPageTitle(i);
			TextView tab = new TextView(getContext());
			// A null title gives an empty tab. With textAllCaps on, the title is turned into a
			// plain upper-case String, losing any styling.
			tab.setText(title == null ? "" : (textAllCaps ? title.toString().toUpperCase() : title));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tab.setTypeface(null, typefaceStyle);
			if (tabBackground != 0) {
				tab.setBackgroundResource(tabBackground);
			}
			// With shouldExpand, every tab gets width 0 and weight 1, so the tabs share the width
			// equally; otherwise each is as wide as its text.
			LinearLayout.LayoutParams lp = shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			tabsContainer.addView(tab, i, lp);
		}
		// Follows the pager's page after a rebuild, so the select colour lands on the page already
		// shown.
		currentPosition = pager.getCurrentItem();
		setSelectTextColor(currentPosition);
	}

	/** The tab at position shows the select colour, the others the plain one. */
	void setSelectTextColor(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			View child = tabsContainer.getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTextColor(i == position ? selectTextColor : textColor);
			}
		}
	}

	/** Scrolls the strip so that the tab at position, moved on by offset pixels, is in view. */
	void scrollToChild(int position, int offset) {
		if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// Only the first tab with no offset scrolls to 0. Any other position is moved back by
		// scrollOffset, so the tab sits that far from the left edge: a tab whose left edge is at
		// 300 px, with a 52 px offset, gives scroll 248.
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Skips drawing in the layout editor, when there are no tabs, or while the position is
		// beyond the tabs that exist.
		if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
			return;
		}
		int height = getHeight();
		View current = tabsContainer.getChildAt(currentPosition);
		float left = current.getLeft();
		float right = current.getRight();
		if (positionOffset > 0f && currentPosition < tabCount - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			// The indicator is blended between the two tabs: with offset 0.25, a current left edge
			// at 0 and the next tab's at 200, left becomes 50.
			left = positionOffset * next.getLeft() + (1f - positionOffset) * left;
			right = positionOffset * next.getRight() + (1f - positionOffset) * right;
		}
		paint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, paint);
		paint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
		paint.setColor(dividerColor);
		// One divider at the right edge of each tab except the last, inset by dividerPadding at
		// the top and bottom.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state came from onSaveInstanceState of this class.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		currentPosition = savedState.currentPosition;
		requestLayout();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState savedState = new SavedState(super.onSaveInstanceState());
		savedState.currentPosition = currentPosition;
		return savedState;
	}

	static class SavedState extends BaseSavedState {
		int currentPosition;

		@SuppressWarnings("unchecked")
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Must read fields in the same order that writeToParcel writes them.
		 */
		SavedState(Parcel in) {
			super(in);
			currentPosition = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(currentPosition);
		}
	}
}
