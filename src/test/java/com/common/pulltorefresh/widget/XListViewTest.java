/*
 * Checks XListView's load-more paging: each tap on the footer asks the listener for the next page
 * number, and rows reported by onLoadFinished are appended to the adapter.
 */
package com.common.pulltorefresh.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.app.resources.LayoutRes;
import com.common.adapter.CommonAdapter;
import com.common.adapter.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

	@Test
	public void loadMoreAsksForTheNextPageAndAppendsItsRows() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(activity);
		final List<Integer> asked = new ArrayList<Integer>();
		list.setPullLoadEnable(true);
		list.setXListViewListener(new XListViewListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore(int page) {
				asked.add(page);
			}
		});
		// The adapter starts with two rows and draws nothing; the test checks only its item list.
		CommonAdapter<String> adapter = new CommonAdapter<String>(activity, new ArrayList<String>(Arrays.asList("a", "b")), LayoutRes.vw_footer) {
			@Override
			public void convert(ViewHolder holder, String item, int position) {
			}
		};
		list.setAdapter(adapter);
		activity.setContentView(list);

		// The parent of the footer's hint text is tapped as the load-more trigger.
		TextView footerHint = (TextView) list.findViewById(com.app.resources.IdRes.footer_hint_text);
		((android.view.View) footerHint.getParent()).performClick();
		list.onLoadFinished(2, Arrays.asList("c", "d"));
		((android.view.View) footerHint.getParent()).performClick();
		// An empty page adds no rows.
		list.onLoadFinished(3, new ArrayList<String>());
		((android.view.View) footerHint.getParent()).performClick();

		// Page 2 is asked first, then 3. After the empty page 3, the next tap asks for 3 again, so
		// an empty page does not move the page number on.
		assertEquals(Arrays.asList(2, 3, 3), asked);
		assertEquals(Arrays.asList("a", "b", "c", "d"), adapter.getItems());
	}
}
