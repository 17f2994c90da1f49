/*
 * Switches the station picker to the name tab. It selects the left tab, moves the pager to page 0,
 * shows the letter side bar instead of the number one, and reloads the activity's station list.
 */
package com.evrovel.activity;

import android.view.View;

final class StationNameTabClickListener implements View.OnClickListener {

    StationNameTabClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.leftTab.setSelected(true);
        activity.rightTab.setSelected(false);
        activity.viewPager.setCurrentItem(0);
        // Name tab: letter index shown, number index hidden.
        activity.letterSideBar.setVisibility(View.VISIBLE);
        activity.numSideBar.setVisibility(View.GONE);
        activity.loadStations(activity.stations);
    }

    final SelectActivity activity;
}
