/*
 * Reacts to a row pick in DistanceView's list. When a listener is registered, it stores the picked
 * name as the view's showText and reports that name.
 */
package com.evrovel.view;

import com.evrovel.ticket.ItemSelectionListener;

final class DistanceSelectListener implements ItemSelectionListener {
	final DistanceView distanceView;

	DistanceSelectListener(DistanceView view) {
		distanceView = view;
	}

	@Override
	public final void onItemSelect(int position) {
		// With no listener set, showText is not updated either, so getShowText keeps returning the
		// earlier name.
		if (distanceView.listener != null) {
			// 记录当前选中的名称
			distanceView.showText = distanceView.distanceNames[position];
			// 调用接口方法
			distanceView.listener.onSelect(distanceView.distanceNames[position]);
		}
	}
}
