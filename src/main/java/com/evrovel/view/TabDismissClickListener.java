/*
 * Closes ExpandTabView's popup and unchecks the active toggle when a tab's content wrapper is
 * tapped.
 */
package com.evrovel.view;

import android.view.View;

final class TabDismissClickListener implements View.OnClickListener {
	final ExpandTabView tabView;

	TabDismissClickListener(ExpandTabView tabView) {
		this.tabView = tabView;
	}

	public final void onClick(View view) {
		this.tabView.dismissPopup();
	}
}
