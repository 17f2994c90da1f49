package llib.frame.pager.tabs;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

/** A bottom tab of TabHostActivity: a page with the icon its tab shows. */
public class PagerEntry extends PagerPage {
	public final Drawable icon;

	public PagerEntry(Fragment fragment, String title, Drawable icon) {
		super(fragment, title);
		this.icon = icon;
	}
}
