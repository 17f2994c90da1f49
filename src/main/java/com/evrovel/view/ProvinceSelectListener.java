package com.evrovel.view;

import com.evrovel.ticket.ItemSelectionListener;

final class ProvinceSelectListener implements ItemSelectionListener {
	final RegionView regionView;

	ProvinceSelectListener(RegionView view) {
		regionView = view;
	}

	/**
	 * Out-of-range indexes are ignored; otherwise the shared station list is refilled in place and
	 * the adapter refreshed.
	 */
	@Override
	public final void onItemSelect(int paramInt) {
		
		//每条线路含站名 arr sizes=3
		if (paramInt < regionView.citiesByProvince.size()) {
			//清空当前站名列表
            regionView.cities.clear();
            //加入所选线路的全部站名
            regionView.cities.addAll(regionView.citiesByProvince.get(paramInt));
            //刷新
            regionView.cityAdapter.notifyDataSetChanged();
        }
	}
}
