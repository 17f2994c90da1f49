/*
 * Builds a screen whose title bar holds a sliding tab strip above a view pager, with one pager
 * page per entry from getPages. createContentView, called from UIActivity.onCreate, creates the
 * title bar and inflates the strip and pager into its frame. onCreate then copies each page's
 * fragment and title into parallel lists, hands them to a TabFragmentAdapter on the activity's
 * support fragment manager, and links the strip to the pager. The activity registers itself as
 * page-change listener on both the pager and the strip.
 */
package com.common.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.app.resources.IdRes;
import com.app.resources.LayoutRes;
import com.common.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import llib.frame.BaseFrame;
import llib.frame.pager.PagerSlidingTabStrip;
import llib.frame.pager.tabs.PagerPage;
import llib.activity.TitleBar;

/** Activity showing a title bar with a sliding tab strip over a view pager of the pages from {@link #getPages()}. */
public abstract class TabViewActivity extends UIActivity implements ViewPager.OnPageChangeListener
{
	private TitleBar tabHolder;
	private TabFragmentAdapter adapter;
	// ui
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	
	@Override
	public final BaseFrame createContentView()
	{
		tabHolder = new TitleBar(activity, getTabTitle(), "");
		// Inflating with tabHolder.frame as root attaches the layout there and returns that root,
		// so findViewById searches the whole frame.
		tabStrip = (PagerSlidingTabStrip) getLayoutInflater().inflate(LayoutRes.pagersliding_tabttrip, tabHolder.frame).findViewById(IdRes.pagerStrip);
		viewPager = (ViewPager) getLayoutInflater().inflate(LayoutRes.common_viewpager_tab, tabHolder.frame).findViewById(IdRes.vpTab);
		return tabHolder;
	}
	
	/** content of Tabs */
	protected abstract List<PagerPage> getPages();
	
	/** Tab Title */
	protected abstract String getTabTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The superclass runs createContentView, which assigns viewPager and tabStrip before they
        // are used below.
        super.onCreate(savedInstanceState);
        List<PagerPage> pages=getPages();
		// A null or empty list leaves the pager without an adapter, so no pages show.
		if (pages == null||pages.size() == 0)
			return;
		List<Fragment>fragments = new ArrayList<Fragment>();
		List<String>mTitles = new ArrayList<String>();
		for (PagerPage tab : pages)
		{
			fragments.add(tab.fragment);
			mTitles.add(tab.title);
		}
		// ui
		adapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive instead of rebuilding them
        // while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(this);
        adapter.addFragments(fragments);
        adapter.setTitles(mTitles);
        viewPager.setAdapter(adapter);
        // The adapter is set on the pager first, so the strip is linked to a pager that already
        // has its pages.
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(this);
    }
    
    
}
