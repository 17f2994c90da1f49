/*
 * Opens station selection from the owning SearchActivity with true passed to startForStartStation;
 * the end-side listeners pass false.
 */
package com.evrovel.activity;

import android.view.View;

final class StartStationLabelClickListener implements View.OnClickListener {

    StartStationLabelClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectActivity.startForStartStation(activity.activity, true);
    }

    private final SearchActivity activity;
}
