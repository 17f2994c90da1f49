/*
 * Jumps the sorted station list to a number picked on the numeric index and shows that number in
 * the catalog hint.
 */
package com.evrovel.activity;

import android.view.View;

import java.util.Calendar;

import com.evrovel.util.NumberIndexListener;

final class NumberSectionListener implements NumberIndexListener {

    NumberSectionListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNumberSelected(String section) {
        // A result of -1 from findPositionForCode becomes 0 and is skipped; index 4 selects list
        // row 5; parseInt throws on a non-numeric section.
        int position = 1 + activity.sortAdapter.findPositionForCode(Integer.parseInt(section));
        if(position != 0) {
        	activity.sortListView.setSelection(position);
            activity.catalogTitle.setText(section);
            activity.catalogTitle.setVisibility(View.VISIBLE);
            long now = Calendar.getInstance().getTimeInMillis();
            // Posts a hide message on first use or after more than 3000 ms since the last post.
            if(Math.abs(now - activity.lastHighlightTime) > 3000L || activity.lastHighlightTime == 0L) {
                activity.lastHighlightTime = now;
                activity.highlightHandler.sendEmptyMessageDelayed(0, 3000L);
            }
        }
    }

    final SelectActivity activity;
}
