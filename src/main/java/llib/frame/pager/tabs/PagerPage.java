package llib.frame.pager.tabs;

import android.support.v4.app.Fragment;

/** A page of a tab pager: its fragment and the title its tab shows. */
public class PagerPage {
	public final Fragment fragment;
	public final String title;

	public PagerPage(Fragment fragment, String title) {
		this.fragment = fragment;
		this.title = title;
	}
}
