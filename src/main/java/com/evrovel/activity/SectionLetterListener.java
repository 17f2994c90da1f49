package com.evrovel.activity;

import android.view.View;

import java.util.Calendar;

import com.evrovel.util.SectionIndexListener;

final class SectionLetterListener implements SectionIndexListener {

	SectionLetterListener(SelectActivity selectactivity) {
        this.activity = selectactivity;
    }

	// Scrolls to the letter and shows it, posting a hide message at most once every three seconds.
	@Override
    public final void onLetterSelected(String section) {
        // The adapter index plus one is the list position, matching the minus one in the item
        // click listener.
        int position = 1 + activity.stationAdapter.getPositionForSection(section.charAt(0));
        if(position != 0) {
            activity.stationListView.setSelection(position);
            activity.catalogTitle.setText(section);
            activity.catalogTitle.setVisibility(View.VISIBLE);
            long now = Calendar.getInstance().getTimeInMillis();
            // Zero means no hide message was posted yet. Letters picked within three seconds only
            // update the text; the earlier message hides it.
            if(Math.abs(now - activity.lastHighlightTime) > 3000L || activity.lastHighlightTime == 0L) {
                activity.lastHighlightTime = now;
                activity.highlightHandler.sendEmptyMessageDelayed(0, 3000L);
            }
        }
    }

    final SelectActivity activity;
}
