/*
 * Checks under Robolectric how a pull-to-refresh controller pages data. First it fills the adapter
 * with the data source's cached rows and asks the source for page 1. Rows given through setData
 * then replace those rows. A pull up then asks for page 2, and its rows are appended after the
 * others. Rows and Source are minimal test doubles: the adapter shows each string in a TextView,
 * and the source always returns one cached row and records each page index it is asked for.
 */
package com.evrovel.pullrefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.adapter.BaseListAdapter;
import com.otech.yoda.page.Pager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshControllerTest {

	private static final class Rows extends BaseListAdapter<String> {
		Rows(Activity activity) {
			super(activity);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			TextView text = new TextView(parent.getContext());
			text.setText(items.get(position));
			return text;
		}
	}

	/** A source that has cached rows and records the pages it is asked for. */
	private static final class Source implements DataSource<String> {
		/**
		 * Page indexes in the order updatePager received them; the test asserts on the whole list,
		 * so duplicates or a wrong order fail.
		 */
		final List<Integer> pages = new ArrayList<Integer>();

		@Override
		public List<String> getData() {
			return Arrays.asList("cached");
		}

		@Override
		public void updateData(List<String> list) {
		}

		@Override
		public void updatePager(Pager pager) {
			pages.add(pager.pageIndex);
		}
	}

	/**
	 * Lets main-looper work run until pages holds size entries, polling at most 200 rounds of 10
	 * ms (about two seconds). It returns quietly if the count never arrives, so the assertion that
	 * follows reports the failure.
	 */
	private static void waitFor(List<Integer> pages, int size) throws InterruptedException {
		for (int i = 0; i < 200 && pages.size() < size; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void showsCachedRowsThenFirstPageThenAppendsTheNext() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshListView view = new PullToRefreshListView(activity, null);
		Rows rows = new Rows(activity);
		view.getRefreshableView().setAdapter(rows);
		PullToRefreshController<String> controller = new PullToRefreshController<String>(activity, view, rows);
		Source source = new Source();
		controller.setDataSource(source);

		controller.refresh();
		// The page request may arrive only after main-looper work has run, so the test waits for
		// the first entry before asserting.
		waitFor(source.pages, 1);
		assertEquals(Arrays.asList(1), source.pages);
		assertEquals("cached", rows.getItem(0));
		assertEquals(1, rows.getCount());

		controller.setData(Arrays.asList("a", "b"));
		assertEquals(Arrays.asList("a", "b"), Arrays.asList(rows.getItem(0), rows.getItem(1)));
		assertEquals(2, rows.getCount());

		// There is no wait here: the test expects the pull up to ask for page 2 before the call
		// returns.
		controller.onPullUpToRefresh(view);
		assertEquals(Arrays.asList(1, 2), source.pages);
		controller.setData(Arrays.asList("c"));
		assertEquals(3, rows.getCount());
		assertEquals("c", rows.getItem(2));
		// the list's one header row puts the adapter's row n at position n + 1
		assertEquals("c", view.getRefreshableView().getItemAtPosition(3));
	}
}
