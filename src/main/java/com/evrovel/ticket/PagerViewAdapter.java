/*
 * ViewPager adapter over a fixed list of prebuilt views. Each page's view is added when the pager
 * asks for it, removed when the page is destroyed, and used itself as the page key.
 */
package com.evrovel.ticket;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class PagerViewAdapter extends PagerAdapter {
    List<View> views;

    public PagerViewAdapter(List<View> views) {
	super();
	this.views = views;
    }

    public final void destroyItem(View parent, int position, Object object) {
	((ViewPager) parent).removeView(this.views.get(position));
    }

    public final int getCount() {
	return this.views.size();
    }

    public final Object instantiateItem(View parent, int position) {
	((ViewPager) parent).addView(this.views.get(position), 0);
	return this.views.get(position);
    }

    public final boolean isViewFromObject(View view, Object object) {
	// Identity comparison works because instantiateItem returns the page view itself as its key.
	return view == object;
    }
}
