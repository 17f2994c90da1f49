/*
 * Handles taps on ExpandTabView's toggles. It makes the tapped toggle current, unchecks any other,
 * and then opens, swaps or closes the shared popup based on the toggle's new checked state.
 */
package com.evrovel.view;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.evrovel.R;

final class TabButtonClickListener implements View.OnClickListener {
	final ExpandTabView tabView;

	TabButtonClickListener(ExpandTabView tabView) {
		this.tabView = tabView;
	}

	public final void onClick(View view) {
		ToggleButton toggleButton = (ToggleButton) view;
		if ((this.tabView.currentToggle != null)
				&& (this.tabView.currentToggle != toggleButton)) {
			this.tabView.currentToggle.setChecked(false);
		}
		this.tabView.currentToggle = toggleButton;
		// The tag set in setTabs gives the index of this tab's wrapper.
		tabView.currentIndex = ((Integer) tabView.currentToggle.getTag());
		if (tabView.popupWindow == null) {
			// Created once, sized to the full screen, with the tapped tab's wrapper as its first
			// content.
			tabView.popupWindow = new PopupWindow(tabView.tabViews.get(tabView.currentIndex), tabView.screenWidth, tabView.screenHeight);
			tabView.popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
			tabView.popupWindow.setFocusable(false);
			tabView.popupWindow.setOutsideTouchable(true);
		}
		
		// The toggle has already flipped when onClick runs, so checked means this tab was just
		// opened.
		if (tabView.currentToggle.isChecked()){
			if (!tabView.popupWindow.isShowing()) {
				tabView.showPopup(tabView.currentIndex);
			} else {
				// The popup is showing another tab. Registering tabView as dismiss listener lets
				// its onDismiss reopen the popup with this tab's wrapper.
				tabView.popupWindow.setOnDismissListener(tabView);
				tabView.popupWindow.dismiss();
				tabView.refreshContent();
			}
		} else if(tabView.popupWindow.isShowing()) {
			// Unchecking the open tab closes the popup.
			tabView.popupWindow.dismiss();
			tabView.refreshContent();
		}
		if (tabView.onButtonClickListener != null && toggleButton.isChecked()) {
			OnButtonClickListener listener = tabView.onButtonClickListener;
			int index = tabView.currentIndex;
		}
	}
}
