/*
 * Pager adapter over a public fragment list that addFragments grows and getCount and getItem read;
 * page titles come from a separate list that setTitles replaces.
 */
package com.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class TabFragmentAdapter extends FragmentStatePagerAdapter {

	public TabFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	public List<String> titles = new ArrayList<String>();

	public final void addFragments(List<Fragment> fs) {
		for (int i = 0; i < fs.size(); i++) {
			fragments.add(fs.get(i));
			// This runs once per added fragment, so adding three fragments notifies the pager
			// three times.
			this.notifyDataSetChanged();
		}
	}

	public final void setTitles(List<String> titles) {
		this.titles = titles;
	}


	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int pos) {
		return fragments.get(pos);
	}

	@Override
	public int getItemPosition(Object object) {
		// 返回POSITION_NONE，notifyDataSetChanged后重新创建页面
		return POSITION_NONE;
	}


	@Override
	public CharSequence getPageTitle(int position)
	{
		// titles must hold an entry for every fragment position; a shorter list makes this get
		// throw IndexOutOfBoundsException.
		return titles.get(position);
	}
}
