/*
 * Swaps the start and end stations of the search screen, both the displayed texts and the pending
 * pre_ preferences for site codes, line numbers and names.
 */
package com.evrovel.activity;

import android.view.View;

final class SwapStationsClickListener implements View.OnClickListener {

    SwapStationsClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String start = activity.startStationText.getText().toString();
        String end = activity.endStationText.getText().toString();
        activity.startStationText.setText(end);
        activity.endStationText.setText(start);
        // The pending codes are read before any put, so each side gets the other's old value;
        // start A and end B become start B and end A.
        String startCode = activity.preferences.getString("pre_start_site_code", "");
        String endCode = activity.preferences.getString("pre_end_site_code", "");
        String startLine = activity.preferences.getString("pre_start_line_num", "");
        String endLine = activity.preferences.getString("pre_end_line_num", "");
        activity.preferencesEditor.putString("pre_start_site_code", endCode);
        activity.preferencesEditor.putString("pre_start_line_num", endLine);
        activity.preferencesEditor.putString("pre_end_line_num", startLine);
        activity.preferencesEditor.putString("pre_end_site_code", startCode);
        // preStart and preEnd take the swapped display texts, not values read from preferences.
        activity.preferencesEditor.putString("preStart", end);
        activity.preferencesEditor.putString("preEnd", start);
        activity.preferencesEditor.commit();
    }

    private final SearchActivity activity;
}
