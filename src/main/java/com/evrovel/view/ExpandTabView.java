/*
 * A horizontal bar of toggle buttons, one per supplied content view, that shows the matching view
 * in a single shared PopupWindow dropped below the bar. setTabs builds a white RelativeLayout
 * wrapper around each content and a toggle tagged with its index. TabButtonClickListener lazily
 * creates the popup and swaps its content, and TabDismissClickListener closes it when a wrapper is
 * tapped. currentIndex and currentToggle hold the active tab and are written by the click
 * listener. The context must be an Activity, since the screen size is read through it.
 */
package com.evrovel.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evrovel.R;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements
		PopupWindow.OnDismissListener {
	private Context context;
	private final int mode;
	private ArrayList<String> tabTitles = new ArrayList<String>();
	/**
	 * Wrappers in tab order, where index i is the popup content for the toggle tagged i. The field
	 * is package-visible so the click listeners can reach it.
	 */
	ArrayList<RelativeLayout> tabViews = new ArrayList<RelativeLayout>();
	private ArrayList<ToggleButton> tabButtons = new ArrayList<ToggleButton>();
	/**
	 * Stays null until the first toggle click creates it, which is why dismissPopup checks for
	 * null.
	 */
	PopupWindow popupWindow;
	int currentIndex;
	int screenWidth, screenHeight;
	ToggleButton currentToggle;
	OnButtonClickListener onButtonClickListener;

	public ExpandTabView(Context context) {
		super(context);
		mode = 0;
		initView(context);
	}

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mode = 0;
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Casts to Activity, so building this view with any other Context throws
		// ClassCastException.
		screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		screenHeight = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight();
		setOrientation(LinearLayout.HORIZONTAL);
	}

	final void refreshContent() {
		RelativeLayout wrapper = tabViews.get(currentIndex);
		wrapper.getChildAt(0);
	}

	/**
	 * Replaces the popup content only when it differs, then drops the popup under this bar with no
	 * offset. popupWindow must already exist before this is called.
	 */
	final void showPopup(int index) {
		this.tabViews.get(this.currentIndex).getChildAt(0);
		if (this.popupWindow.getContentView() != this.tabViews
				.get(index)) {
			this.popupWindow.setContentView(this.tabViews.get(index));
		}
		this.popupWindow.showAsDropDown(this, 0, 0);
	}

	public final String getButtonText(int index) {
		// An index at or past the tab count, or a null text, gives an empty string.
		if (index < this.tabButtons.size()
				&& this.tabButtons.get(index).getText() != null) {
			return this.tabButtons.get(index)
					.getText().toString();
		}
		return "";
	}

	public final void setButtonText(String text, int index) {
		// Indices at or past the tab count are ignored.
		if (index < this.tabButtons.size())
			this.tabButtons.get(index).setText(text);
	}

	/**
	 * Appends to any existing tabs instead of replacing them. The parameter shadows the field, so
	 * this.tabViews is the wrapper list. titles needs at least as many entries as the parameter
	 * list, because title i labels toggle i.
	 */
	public final void setTabs(ArrayList<String> titles, ArrayList<View> tabViews) {
		if (context == null) {
			return;
		}
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.tabTitles = titles;
		for (int i = 0; i < tabViews.size(); i++) {
			RelativeLayout wrapper = new RelativeLayout(context);
			//传入对话框的高度
			int layoutHeight=(int) (screenHeight*0.7);
			// Each content gets 70% of the screen height, e.g. a 1280-pixel screen gives
			// (int)(1280*0.7) = 896.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, layoutHeight);

			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;

			wrapper.addView(tabViews.get(i), layoutParams);
			this.tabViews.add(wrapper);

			wrapper.setTag(Integer.valueOf(0));
			// Inflated with attachToRoot false and then added, so the toggle keeps the layout
			// params from its XML.
			ToggleButton toggleButton = (ToggleButton) inflater
					.inflate(R.layout.toggle_button, this, false);
			addView(toggleButton);

			TextView divider = new TextView(context);
			divider.setBackgroundResource(R.drawable.choosebar_line);

			// Puts a 2-pixel divider after every toggle but the last, e.g. three tabs get two
			// dividers.
			if (i < -1 + tabViews.size()) {
				addView(divider, new LinearLayout.LayoutParams(2,
						LayoutParams.FILL_PARENT));
			}

			tabButtons.add(toggleButton);

			// TabButtonClickListener reads this tag to find the tab's wrapper index.
			toggleButton.setTag(Integer.valueOf(i));
			toggleButton.setText(this.tabTitles.get(i));

			wrapper.setOnClickListener(new TabDismissClickListener(
					this));
			wrapper.setBackgroundColor(this.context.getResources()
					.getColor(R.color.white));

			toggleButton.setOnClickListener(new TabButtonClickListener(
					this));
		}
	}

	/**
	 * Returns false when no popup exists yet or it is hidden. Otherwise it closes the popup,
	 * unchecks the active toggle and returns true.
	 */
	public final boolean dismissPopup() {
		if ((this.popupWindow == null) || (!this.popupWindow.isShowing()))
			return false;
		this.popupWindow.dismiss();
		refreshContent();
		if (this.currentToggle != null)
			this.currentToggle.setChecked(false);
		return true;
	}

	/**
	 * Runs after TabButtonClickListener registers this view and dismisses the popup while another
	 * tab is open. It reopens the popup with the now-current tab, then unregisters itself so later
	 * dismissals don't reopen it.
	 */
	public void onDismiss() {
		showPopup(currentIndex);
		this.popupWindow.setOnDismissListener(null);
	}

	public void setOnButtonClickListener(
			OnButtonClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}

	public void setTitle(String title) {
	}
}
