/*
 * Opens station selection from the owning SearchActivity, passing false to startForStartStation,
 * where the start-side listeners pass true.
 */
package com.evrovel.activity;

import android.view.View;

final class EndStationLabelClickListener implements View.OnClickListener {

    EndStationLabelClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectActivity.startForStartStation(activity.activity, false);
    }

    private final SearchActivity activity;
}
