package com.evrovel.view;

import android.view.View;

/**
 * Closes the bar's popup when the wrapper around a tab's content is clicked.
 */
final class TabDismissClickListener implements View.OnClickListener {
	final ExpandTabView tabView;

	TabDismissClickListener(ExpandTabView paramExpandTabView) {
		this.tabView = paramExpandTabView;
	}

	public final void onClick(View paramView) {
		this.tabView.dismissPopup();
	}
}
