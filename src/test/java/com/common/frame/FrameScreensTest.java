/*
 * Opens two test screens from their manifest entries under Robolectric. The first checks that the
 * title bar shows its text and that the back image finishes the activity. The second checks that
 * PagerSlidingTabStrip and its ViewPager follow each other both ways and that each page's list
 * holds four rows.
 */
package com.common.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.resources.IdRes;
import com.common.activity.TestActivity;
import com.common.activity.TestTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import llib.frame.pager.PagerSlidingTabStrip;

@RunWith(RobolectricTestRunner.class)
public class FrameScreensTest {

	/**
	 * Depth-first search that adds the root itself when it matches, then every matching
	 * descendant, to found.
	 */
	private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				find(((ViewGroup) root).getChildAt(i), type, found);
			}
		}
		return found;
	}

	private static Intent entry(Class<?> screen) {
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
		// Fails unless the manifest resolves exactly one activity for the screen, so a missing or
		// duplicated entry is reported here.
		assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).size() == 1);
		return intent;
	}

	@Test
	public void titleBarShowsTitleAndBackFinishes() {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class, entry(TestActivity.class)).setup().get();
		View root = activity.findViewById(android.R.id.content);
		boolean titled = false;
		for (TextView text : find(root, TextView.class, new ArrayList<TextView>())) {
			titled |= "标题栏".equals(text.getText().toString());
		}
		assertTrue(titled);
		// Takes the first ImageView in tree order as the back button.
		find(root, ImageView.class, new ArrayList<ImageView>()).get(0).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tabStripAndPagerStayInStep() {
		TestTabActivity activity = Robolectric.buildActivity(TestTabActivity.class, entry(TestTabActivity.class)).setup().visible().get();
		// Runs the work posted to the main looper so that the pager and strip are laid out before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		PagerSlidingTabStrip strip = (PagerSlidingTabStrip) activity.findViewById(IdRes.pagerStrip);
		ViewPager pager = (ViewPager) activity.findViewById(IdRes.vpTab);
		// The strip's first child is its tab container, one TextView for each page.
		LinearLayout tabs = (LinearLayout) strip.getChildAt(0);
		assertEquals(3, tabs.getChildCount());
		assertEquals("one", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("three", ((TextView) tabs.getChildAt(2)).getText().toString());

		// A tab tap must move the pager, the strip-to-pager direction.
		tabs.getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());

		// Moves the pager without animation, so the pager-to-strip direction is checked by the
		// selected tab's colour alone.
		pager.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		int selected = ((TextView) tabs.getChildAt(1)).getCurrentTextColor();
		assertTrue(selected != ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
		assertEquals(selected, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());

		// each page's list shows its four rows, after the list's header row
		List<ListView> lists = find(pager, ListView.class, new ArrayList<ListView>());
		assertTrue(lists.size() > 0);
		for (ListView list : lists) {
			// Header and footer rows are subtracted so that only the page's own rows are counted.
			assertEquals(4, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		}
	}
}
