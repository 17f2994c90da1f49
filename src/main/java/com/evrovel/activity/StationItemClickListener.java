/*
 * Handles a click on the sorted station list: in pinyin mode it opens the station popup, otherwise
 * it records the station as pending start or end and closes the screen.
 */
package com.evrovel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evrovel.model.StationInfo;

final class StationItemClickListener implements AdapterView.OnItemClickListener {

    StationItemClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // The adapter index is one less than the clicked list position, so list row 3 reads
        // sortAdapter item 2.
        StationInfo station = (StationInfo)activity.sortAdapter.getItem(position - 1);
        if(activity.fromPinyin) {
            SelectActivity.showStationPopup(activity, activity.stationListView, station);
        } else {
            // isStartStation picks the start or end key set; the pre_ site code and line number
            // keys are the ones SaveSearchClickListener and SwapStationsClickListener read.
            if(activity.isStartStation) {
                activity.preferencesEditor.putString("preStart", station.getName());
                activity.preferencesEditor.putString("pre_start_site_code", station.getSiteCode());
                activity.preferencesEditor.putString("pre_start_line_num", station.getLineNum());
            } else {
            	activity.preferencesEditor.putString("preEnd", station.getName());
            	activity.preferencesEditor.putString("pre_end_line_num", station.getLineNum());
            	activity.preferencesEditor.putString("pre_end_site_code", station.getSiteCode());
            }
            activity.preferencesEditor.commit();
            activity.finish();
        }
    }

    private final SelectActivity activity;
}
