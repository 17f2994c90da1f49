/*
 * Saves one station as the committed end station: its name, line number and site code go to the
 * end, end_line_num and end_site_code preferences, then the popup and screen close.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.model.StationInfo;

final class EndStationConfirmClickListener implements View.OnClickListener {

    EndStationConfirmClickListener(SelectActivity activity, StationInfo station) {
        this.activity = activity;
        this.station = station;
    }

    @Override
    public final void onClick(View view) {
        String name = station.getName();
        String lineNum = station.getLineNum();
        String siteCode = station.getSiteCode();
        activity.preferencesEditor.putString("end", name);
        activity.preferencesEditor.putString("end_line_num", lineNum);
        activity.preferencesEditor.putString("end_site_code", siteCode);
        // commit stores the three values synchronously, before the popup is dismissed and the
        // activity finishes.
        activity.preferencesEditor.commit();
        activity.popupWindow.dismiss();
        activity.finish();
    }

    private final SelectActivity activity;
    private final StationInfo station;
}
