/*
 * Relays ViewPager page events to a PagerSlidingTabStrip. It keeps the strip's position and offset
 * in step with scrolling, scrolls the tab row to follow, and passes each event on to the strip's
 * pageListener when one is set.
 */
package llib.frame.pager;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

    final PagerSlidingTabStrip strip;

    PageChangeListener(PagerSlidingTabStrip pagerSlidingTabStrip) {
        this.strip = pagerSlidingTabStrip;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // When scrolling stops, snaps the tab row to the current item with no partial offset.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            strip.scrollToChild(strip.pager.getCurrentItem(), 0);
        }

        if (strip.pageListener != null) {
            strip.pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        strip.currentPosition = position;
        strip.positionOffset = positionOffset;

        // The offset is the scrolled fraction of the tab width; for example, 0.5 over a 200 px tab
        // gives 100. A tab must exist at position.
        strip.scrollToChild(position, (int) (positionOffset * strip.tabsContainer.getChildAt(position).getWidth()));

        strip.setSelectTextColor(position);

        // Redraws so the strip reflects the new position and offset.
        strip.invalidate();

        if (strip.pageListener != null) {
            strip.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        if (strip.pageListener != null) {
            strip.pageListener.onPageSelected(position);
        }

        if (strip.pagerListener != null) {
            // PagerListener declares no callback, so nothing is invoked here
            PagerListener listener = strip.pagerListener;
        }
    }
}
