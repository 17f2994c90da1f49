/*
 * Shows income and expense records in three swipeable tabs hosted by TabViewActivity, each backed
 * by an orders fragment built with its own OrderFilter. The page-change callbacks are implemented
 * with empty bodies, so switching tabs triggers nothing here.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;

import com.common.frame.TabViewActivity;
import com.evrovel.mine.AllOrdersFragment;
import com.evrovel.mine.DayOrdersFragment;
import com.evrovel.mine.MonthOrdersFragment;
import llib.frame.pager.tabs.PagerPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易管理
 */
public class BillManagerActivity extends TabViewActivity {

	public static void launch(Activity act) {
		Intent intent = new Intent(act, BillManagerActivity.class);
		act.startActivity(intent);
	}

	@Override
	protected final String getTabTitle() {
		// A fixed Chinese string is used as the screen title rather than a string resource.
		return "收支明细";
	}

	/**
	 * Tabs appear in list order: today, this month, history. Each fragment is created with its
	 * matching OrderFilter.
	 */
	@Override
	protected final List<PagerPage> getPages() {
		// A new list and new fragment instances are created on every call.
		List<PagerPage> pagerPages = new ArrayList<PagerPage>();
		PagerPage todayPage = new PagerPage(DayOrdersFragment.newInstance(OrderFilter.today), "当天");
		PagerPage monthPage = new PagerPage(MonthOrdersFragment.newInstance(OrderFilter.month), "当月");
		PagerPage historyPage = new PagerPage(AllOrdersFragment.newInstance(OrderFilter.history), "历史");
		pagerPages.add(todayPage);
		pagerPages.add(monthPage);
		pagerPages.add(historyPage);

		return pagerPages;
	}

	/**
	 * All three pager callbacks intentionally do nothing.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
