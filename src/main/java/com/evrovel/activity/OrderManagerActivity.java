/*
 * Shows the user's orders as three tabbed pages under the title 订单管理. Each page is a fragment made
 * for one OrderStatus value: booked, paid and complete, in that order. The three page-change
 * overrides have empty bodies.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;

import com.common.frame.TabViewActivity;
import com.evrovel.mine.OrderListFragment;
import com.evrovel.mine.PaidOrdersFragment;
import com.evrovel.mine.ProcessingOrdersFragment;
import llib.frame.pager.tabs.PagerPage;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders by status, as on the order tab.
 */
public class OrderManagerActivity extends TabViewActivity {

	public static void launch(Activity act) {
		act.startActivity(new Intent(act, OrderManagerActivity.class));
	}

	@Override
	protected final String getTabTitle() {
		return "订单管理";
	}

	@Override
	protected final List<PagerPage> getPages() {
		List<PagerPage> pagerPages = new ArrayList<PagerPage>();
		// Each PagerPage pairs one fragment with the label shown on its tab.
		pagerPages.add(new PagerPage(ProcessingOrdersFragment.newInstance(OrderStatus.booked), "已订票"));
		pagerPages.add(new PagerPage(OrderListFragment.newInstance(OrderStatus.paid), "待付款"));
		pagerPages.add(new PagerPage(PaidOrdersFragment.newInstance(OrderStatus.complete), "已完成"));
		return pagerPages;
	}

	/**
	 * Required by the page-change listener; this override and the two after it do nothing.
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
