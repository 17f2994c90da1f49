/*
 * Supplies TabViewActivity with a tab title and three pages, each a separate ListViewFragment
 * labelled one, two and three; the page-change callbacks have empty bodies, so selecting or
 * scrolling pages triggers nothing here.
 */
package com.common.activity;

import com.common.frame.TabViewActivity;

import java.util.ArrayList;
import java.util.List;

import llib.frame.pager.tabs.PagerPage;

public class TestTabActivity extends TabViewActivity
{

	@Override
	protected final String getTabTitle()
	{
		return "testTab";
	}

	@Override
	protected final List<PagerPage> getPages()
	{

		// A new fragment per page keeps pages from sharing list or listener fields; the order of
		// this list sets the page order.
		List<PagerPage> pages = new ArrayList<PagerPage>();
		ListViewFragment fragment1 = new ListViewFragment();
		ListViewFragment fragment2 = new ListViewFragment();
		ListViewFragment fragment3 = new ListViewFragment();
		PagerPage page1 = new PagerPage(fragment1, "one");
		PagerPage page2 = new PagerPage(fragment2, "two");
		PagerPage page3 = new PagerPage(fragment3, "three");
		pages.add(page1);
		pages.add(page2);
		pages.add(page3);
		return pages;
	}

	@Override
	public void onPageSelected(int position) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

}
