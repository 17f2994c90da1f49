/*
 * Opens station selection from the owning SearchActivity, giving startForStartStation false, where
 * the start-side text listener gives true.
 */
package com.evrovel.activity;

import android.view.View;

final class EndStationTextClickListener implements View.OnClickListener {

    EndStationTextClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectActivity.startForStartStation(activity.activity, false);
    }

    private final SearchActivity activity;
}
