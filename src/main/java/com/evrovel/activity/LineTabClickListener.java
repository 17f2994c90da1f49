/*
 * Switches SelectActivity to its second pager page, marks the right tab as selected and swaps
 * which side bar shows.
 */
package com.evrovel.activity;

import android.view.View;

final class LineTabClickListener implements View.OnClickListener {

    LineTabClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.leftTab.setSelected(false);
        activity.rightTab.setSelected(true);
        activity.viewPager.setCurrentItem(1);
        // Line tab: number index shown, letter index hidden.
        activity.letterSideBar.setVisibility(View.GONE);
        activity.numSideBar.setVisibility(View.VISIBLE);
        // The station list is re-sorted on each click of this tab.
        SelectActivity.loadSortStations(activity, activity.stations);
    }

    final SelectActivity activity;
}
