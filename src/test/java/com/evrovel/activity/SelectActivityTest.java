/*
 * Tests SelectActivity opened with a py letter, as from the map's letter bar, with isStartStation,
 * as from the route search, or with no extra. The name list (stationAdapter) and the line list
 * (sortAdapter, shown by rightTab) each carry one header row, so adapter index i is list position
 * i + 1. Choosing a station writes the start or end keys through the popup's buttons, or the
 * preStart keys on the search path. The picker then finishes.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.evrovel.R;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.model.StationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The station picker, opened from the map's letter bar and from the route search.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@After
	public void closeDatabase() {
		DatabaseHelper.instance.sqliteHelper.close();
		DatabaseHelper.instance = null;
	}

	private static SelectActivity open(Intent intent) {
		// setClass makes the picker the target of the caller's Intent. The idle lets the lists
		// load before the test reads them.
		SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), SelectActivity.class)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	@Test
	public void fromTheLetterBarTheNameListOpensAtTheLetterAndSetsTheEnd() {
		SelectActivity picker = open(new Intent().putExtra("py", "H"));
		// The letter only positions the list: all 18 stations are still in it.
		assertEquals(18, picker.stationAdapter.getCount());
		assertEquals("H", picker.catalogTitle.getText().toString());
		assertEquals(View.VISIBLE, picker.catalogTitle.getVisibility());
		int index = picker.stationAdapter.getPositionForSection('H');
		StationInfo first = (StationInfo) picker.stationAdapter.getItem(index);
		assertEquals("H", first.getSortLetters());

		// the list carries one header row: adapter index + 1 is the list position
		picker.stationListView.performItemClick(null, index + 1, index + 1);
		picker.popupWindow.getContentView().findViewById(R.id.end).performClick();
		assertEquals(first.getName(), prefs.getString("end", null));
		assertEquals(first.getSiteCode(), prefs.getString("end_site_code", null));
		assertTrue(picker.isFinishing());
	}

	/** A finger's tap at (x, 5) of the view, as the user makes it. */
	private static void tap(View view, float x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5F, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5F, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void fromTheLetterBarThePopupSetsTheStart() {
		SelectActivity picker = open(new Intent().putExtra("py", "B"));
		int index = picker.stationAdapter.getPositionForSection('B');
		StationInfo first = (StationInfo) picker.stationAdapter.getItem(index);
		picker.stationListView.performItemClick(null, index + 1, index + 1);
		tap(picker.popupWindow.getContentView().findViewById(R.id.start), 5F);
		assertEquals(first.getName(), prefs.getString("start", null));
		assertEquals(first.getSiteCode(), prefs.getString("start_site_code", null));
		assertTrue(picker.isFinishing());
	}

	@Test
	public void aLetterWithoutStationsShowsNoSectionTitle() {
		SelectActivity picker = open(new Intent().putExtra("py", "F"));
		// No station is filed under F, so the title is hidden, INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, picker.catalogTitle.getVisibility());
	}

	/** Names that begin with a digit go under '#', last: by name in the list's order, by line on the line page. */
	@Test
	public void stationsFiledUnderHashKeepTheirOrderInBothLists() {
		DatabaseHelper.getInstance(app).sqliteHelper.getWritableDatabase().execSQL("INSERT INTO IAFC_SITE (id, name, line_num, site_code) VALUES"
				+ " ('19', '1号门', '02', '0299'), ('20', '2号门', '01', '0199'), ('21', '3号门', '02', '0298')");
		SelectActivity picker = open(new Intent());
		picker.rightTab.performClick();
		// Both lists hold the same 21 stations, so the last three indexes, 18 to 20, are read from
		// each.
		int last = picker.stationAdapter.getCount() - 1;
		String[] names = new String[6];
		for (int i = 0; i < 3; i++) {
			names[i] = ((StationInfo) picker.stationAdapter.getItem(last - 2 + i)).getName();
			names[3 + i] = ((StationInfo) picker.sortAdapter.getItem(last - 2 + i)).getName();
		}
		assertArrayEquals(new String[] { "1号门", "2号门", "3号门", "2号门", "1号门", "3号门" }, names);
	}

	@Test
	public void aTapOnTheTitleBesideTheBackButtonLeavesThePickerOpen() {
		SelectActivity picker = open(new Intent());
		View bar = (View) picker.leftTab.getParent().getParent();
		// The tap lands 5 pixels inside the right edge of the bar two levels above leftTab, and
		// the picker must not finish.
		tap(bar, bar.getWidth() - 5F);
		assertFalse(picker.isFinishing());
	}

	@Test
	public void fromTheSearchTheLineListSetsThePendingStart() {
		SelectActivity picker = open(new Intent().putExtra("isStartStation", true));
		picker.rightTab.performClick();
		assertEquals(18, picker.sortAdapter.getCount());
		StationInfo first = (StationInfo) picker.sortAdapter.getItem(0);
		assertEquals("01", first.getLineNum());

		// Position 1 is adapter index 0, past the header row.
		picker.sortListView.performItemClick(null, 1, 1);
		assertEquals(first.getName(), prefs.getString("preStart", null));
		assertEquals(first.getSiteCode(), prefs.getString("pre_start_site_code", null));
		// The search path writes only the pending start keys, and start itself stays unset.
		assertEquals(null, prefs.getString("start", null));
		assertTrue(picker.isFinishing());
	}
}
