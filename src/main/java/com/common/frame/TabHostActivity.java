/*
 * Builds a bottom tab bar from the pages returned by getTabPages and switches the content area
 * between their fragments. In onCreate, each page gets one inflated tab view and its fragment, at
 * the same index in tabViews and fragments. All fragments are added to the content layout, each
 * tab gets a TabClickListener carrying its index, and selectTab(0) runs last. selectTab is the one
 * place that changes the visible fragment, the selected tab view and currentIndex;
 * onSaveInstanceState and onRestoreInstanceState carry currentIndex across recreation under the
 * key "index".
 */
package com.common.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.resources.IdRes;
import com.app.resources.LayoutRes;

import java.util.ArrayList;
import java.util.List;

import llib.frame.BaseFrame;
import llib.frame.pager.tabs.PagerEntry;
import llib.activity.ActivityFrame;

public abstract class TabHostActivity extends UIActivity
{
	/**
	 * Holds one inflated tab view per page, in page order.
	 */
	public LinearLayout bottomLayout;
	private ActivityFrame contentHolder;
	/** current fragment, displayed on screen */
	private Fragment currentFragment = null;
	/**
	 * Same order and size as tabViews, since both are filled in the same loop; selectTab indexes
	 * both with one index.
	 */
	private List<Fragment> fragments = null;
	/** Tab content switched with index */
	protected abstract List<PagerEntry> getTabPages();
	
	/** save current position of this activity to pass restore **/
	private int currentIndex;

	private List<View> tabViews = null;

	@Override
	public final BaseFrame createContentView()
	{
		// UIActivity.onCreate calls this and sets the returned frame as the content view, so the
		// layout's ids exist before this class's onCreate looks them up.
		contentHolder = new ActivityFrame(activity);
		contentHolder.inflateLayout(LayoutRes.common_activity_tab_host);
		return contentHolder;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Must come first: the superclass builds the content view, without which bottomLayout
		// would not be found.
		super.onCreate(savedInstanceState);
		bottomLayout = (LinearLayout) findViewById(IdRes.main_bottom_layout);
		LayoutInflater inflater = getLayoutInflater();
		List<PagerEntry> pages = getTabPages();
		// With no pages, fragments and tabViews stay null and no tab is selected.
		if (pages.size() == 0)
			return;
		fragments = new ArrayList<Fragment>();
		tabViews = new ArrayList<View>();
		View item = null;
		for (PagerEntry p : pages)
		{
			item = inflater.inflate(LayoutRes.common_tab_host_view, null);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			// Weight 1 on every tab with fill-parent size gives each tab an equal share of
			// bottomLayout.
			param.weight = 1;
			item.setLayoutParams(param);
			tabViews.add(item);
			fragments.add(p.fragment);
			bottomLayout.addView(item);
			
			// setup icon and text
			ImageView img = (ImageView) item.findViewById(IdRes.ivIcon);
			TextView tv = (TextView) item.findViewById(IdRes.tvText);
			img.setImageDrawable(p.icon);
			tv.setText(p.title);
		}

		// add to fragment manager
		for (Fragment fragment : fragments)
			getSupportFragmentManager().beginTransaction().add(IdRes.main_content_layout, fragment).commit();

		// register on click listener to tabs
		for (int i = 0; i < tabViews.size(); i++)
		{
			View v = tabViews.get(i);
			// The listener keeps i, so a click on the third tab calls selectTab(2).
			v.setOnClickListener(new TabClickListener(this, i));
		}

		// set current select index tab item
		selectTab(0);
	}
	/**
	 * An out-of-range index still updates currentIndex but changes nothing on screen; with three
	 * tabs, selectTab(5) stores 5 and shows the same fragment as before.
	 */
	public final void selectTab(int index)
	{
		currentIndex = index;
		
		Fragment fragment = null;
		// check index is in the bound of fragments
		if (index >= 0 && index < fragments.size())
			fragment = fragments.get(index);
		
		if (fragment != null)
		{
			currentFragment = fragment;

			// update select state
			for (int i = 0; i < fragments.size(); i++)
			{
				View view = tabViews.get(i);
				if (currentIndex == i)
				{
					getSupportFragmentManager().beginTransaction().show(currentFragment).commit();
					view.setSelected(true);
				}
				else
				{
					view.setSelected(false);
				}
			}
			// One transaction shows the chosen fragment and hides every other, so only one stays
			// visible even though all were added to the same container.
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			for (int i = 0; i < fragments.size(); i++)
			{
				Fragment fm = fragments.get(i);
				if (index == i)
					ft.show(fm);
				else
					ft.hide(fm);
			}
			ft.commit();
		}
	}

	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// getInt returns 0 when the key is missing, which reselects the first tab.
		int index = savedInstanceState.getInt("index");
		selectTab(index);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putInt("index", currentIndex);
	}

}
