/*
 * Stores one station as the committed start station under the start, start_site_code and
 * start_line_num preferences, then closes the popup and the screen.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.model.StationInfo;

final class StartStationConfirmClickListener implements View.OnClickListener {

    StartStationConfirmClickListener(SelectActivity activity, StationInfo station) {
        this.activity = activity;
        this.station = station;
    }

    @Override
    public final void onClick(View view) {
        activity.preferencesEditor.putString("start", station.getName());
        activity.preferencesEditor.putString("start_site_code", station.getSiteCode());
        activity.preferencesEditor.putString("start_line_num", station.getLineNum());
        // commit writes synchronously, before the popup is dismissed and finish runs.
        activity.preferencesEditor.commit();
        activity.popupWindow.dismiss();
        activity.finish();
    }

    private final SelectActivity activity;
    private final StationInfo station;
}
