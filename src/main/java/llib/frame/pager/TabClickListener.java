/*
 * Each tab gets one of these, holding the tab's index, which is fixed at construction; clicking
 * the tab moves the strip's pager to that page.
 */
package llib.frame.pager;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip strip;
    private final int position;

    TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        strip.pager.setCurrentItem(position);
    }

}
