/*
 * Follows the sorted list's click flow but reads from stationAdapter: in pinyin mode a popup opens
 * for the station, otherwise its name, site code and line number are committed as the pending
 * start or end and the screen finishes.
 */
package com.evrovel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evrovel.model.StationInfo;

final class StationListItemClickListener implements AdapterView.OnItemClickListener {

    StationListItemClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // position - 1 maps the clicked row to the adapter, so row 1 reads stationAdapter item 0.
        StationInfo station = (StationInfo)activity.stationAdapter.getItem(position - 1);
        if(activity.fromPinyin) {
            SelectActivity.showStationPopup(activity, activity.stationListView, station);
        } else {
            if(activity.isStartStation) {
                activity.preferencesEditor.putString("preStart", station.getName());
                activity.preferencesEditor.putString("pre_start_site_code", station.getSiteCode());
                activity.preferencesEditor.putString("pre_start_line_num", station.getLineNum());
            } else {
                activity.preferencesEditor.putString("preEnd", station.getName());
                activity.preferencesEditor.putString("pre_end_line_num", station.getLineNum());
                activity.preferencesEditor.putString("pre_end_site_code", station.getSiteCode());
            }
            // One commit covers whichever three keys were set, and it runs before finish.
            activity.preferencesEditor.commit();
            activity.finish();
        }
    }

    private final SelectActivity activity;
}
