/*
 * Tests SearchActivity against the app's station database. An end is picked by clicking a row,
 * building SelectActivity from the Intent that click started and clicking a name in its list; both
 * ends can also come from a recent-route row. The change button swaps the ends. The button
 * labelled R.string.sure writes names, site codes and line numbers to default preferences and
 * finishes the screen.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.view.View;

import com.evrovel.R;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.model.StationInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The route search: its ends come from the picker, from a recent route, swap, and are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@After
	public void closeDatabase() {
		DatabaseHelper.instance.sqliteHelper.close();
		DatabaseHelper.instance = null;
	}

	/** The row opens the picker, whose name list gives the station. */
	private static void pick(SearchActivity search, int row, String name) {
		// The picker is built from the Intent the row's click started. Each row whose station has
		// the name is clicked at position n + 1, past the list's one header row.
		search.findViewById(row).performClick();
		Intent intent = shadowOf(search).getNextStartedActivity();
		SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
		for (int n = 0; n < picker.stationAdapter.getCount(); n++) {
			if (name.equals(((StationInfo) picker.stationAdapter.getItem(n)).getName())) {
				picker.stationListView.performItemClick(null, n + 1, n + 1);
			}
		}
		assertTrue(picker.isFinishing());
	}

	private void save(SearchActivity search) {
		ArrayList<View> save = new ArrayList<View>();
		// The save button is found by its text, not by an id, and the first view showing that text
		// is clicked.
		search.getWindow().getDecorView().findViewsWithText(save, app.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
		save.get(0).performClick();
	}

	@Test
	public void pickedEndsSwapAndAreSaved() {
		ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
		SearchActivity search = controller.get();

		pick(search, R.id.start_station_layout, "东门");
		pick(search, R.id.end_station_layout, "西山");
		// Picking only finishes the picker. Pausing and resuming the search imitates the return to
		// it, when it reads the picked ends.
		controller.pause().resume();
		assertEquals("东门", search.startStationText.getText().toString());
		assertEquals("西山", search.endStationText.getText().toString());

		search.findViewById(R.id.change).performClick();
		assertEquals("西山", search.startStationText.getText().toString());
		assertEquals("东门", search.endStationText.getText().toString());
		// back from the picker without a pick
		controller.pause().resume();

		save(search);
		assertEquals("西山", prefs.getString("start", null));
		// Saving looks up the site codes: 西山 is 0105 and 东门 is 0101.
		assertEquals("0105", prefs.getString("start_site_code", null));
		assertEquals("东门", prefs.getString("end", null));
		assertEquals("0101", prefs.getString("end_site_code", null));
		assertTrue(search.isFinishing());
	}

	@Test
	public void recentRouteFillsBothEnds() {
		// a favourite saved from the buy screen is a recent route too
		prefs.edit().putString("start", "北湖").putString("end", "机场").putString("price", "5").commit();
		// Clicking favorite on BuyTicketActivity stores the route held in the preferences.
		Robolectric.buildActivity(BuyTicketActivity.class).setup().get().findViewById(R.id.favorite).performClick();

		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// Idling lets the recent-route list load before its rows are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = ((PullToRefreshListView) search.findViewById(R.id.listView)).getRefreshableView();
		// Position 1 of the inner list's adapter, past one header row, must be the saved route.
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals("北湖", search.startStationText.getText().toString());
		assertEquals("机场", search.endStationText.getText().toString());
		save(search);
		assertEquals("0104", prefs.getString("start_site_code", null));
		assertEquals("01", prefs.getString("start_line_num", null));
		assertEquals("0304", prefs.getString("end_site_code", null));
		assertEquals("03", prefs.getString("end_line_num", null));
	}
}
