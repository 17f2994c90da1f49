/*
 * Switches RegionView's station column to the picked line by refilling the shared stations list in
 * place with that line's names and telling the station adapter to redraw.
 */
package com.evrovel.view;

import com.evrovel.ticket.ItemSelectionListener;

final class LineSelectListener implements ItemSelectionListener {
	final RegionView regionView;

	LineSelectListener(RegionView view) {
		regionView = view;
	}

	/**
	 * A position at or past the number of stored lines is ignored, and the station column keeps
	 * its current names.
	 */
	@Override
	public final void onItemSelect(int position) {
		
		//每条线路含站名 arr sizes=3
		if (position < regionView.stationsByLine.size()) {
			//清空当前站名列表
            regionView.stations.clear();
            //加入所选线路的全部站名
            regionView.stations.addAll(regionView.stationsByLine.get(position));
            //刷新
            regionView.stationAdapter.notifyDataSetChanged();
        }
	}
}
