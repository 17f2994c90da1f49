/*
 * Commits the pending route of the search screen: the displayed station names and the
 * pre_-prefixed codes and line numbers become the start and end preferences, then the screen
 * closes.
 */
package com.evrovel.activity;

import android.view.View;

final class SaveSearchClickListener implements View.OnClickListener {

    SaveSearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String start = activity.startStationText.getText().toString();
        String end = activity.endStationText.getText().toString();
        // Names come from the text views but codes and line numbers from the pending preferences,
        // which default to empty strings when unset.
        String startCode = activity.preferences.getString("pre_start_site_code", "");
        String endCode = activity.preferences.getString("pre_end_site_code", "");
        String startLine = activity.preferences.getString("pre_start_line_num", "");
        String endLine = activity.preferences.getString("pre_end_line_num", "");
        // Nothing is written unless both names are non-empty; the activity finishes either way.
        if(start != null && !start.equals("") && end != null && !end.equals("")) {
            activity.preferencesEditor.putString("start", start);
            activity.preferencesEditor.putString("end", end);
            activity.preferencesEditor.putString("start_site_code", startCode);
            activity.preferencesEditor.putString("end_site_code", endCode);
            activity.preferencesEditor.putString("start_line_num", startLine);
            activity.preferencesEditor.putString("end_line_num", endLine);
            activity.preferencesEditor.commit();
        }
        activity.finish();
    }

    private final SearchActivity activity;
}
