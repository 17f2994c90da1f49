package com.evrovel.activity;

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
import com.evrovel.database2.DatabaseHelper;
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
		SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), SelectActivity.class)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	@Test
	public void fromTheLetterBarTheNameListOpensAtTheLetterAndSetsTheEnd() {
		SelectActivity picker = open(new Intent().putExtra("py", "H"));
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

	@Test
	public void aTapOnTheTitleBesideTheBackButtonLeavesThePickerOpen() {
		SelectActivity picker = open(new Intent());
		View bar = (View) picker.leftTab.getParent().getParent();
		long now = SystemClock.uptimeMillis();
		float x = bar.getWidth() - 5F;
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5F, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5F, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(picker.isFinishing());
	}

	@Test
	public void fromTheSearchTheLineListSetsThePendingStart() {
		SelectActivity picker = open(new Intent().putExtra("isStartStation", true));
		picker.rightTab.performClick();
		assertEquals(18, picker.sortAdapter.getCount());
		StationInfo first = (StationInfo) picker.sortAdapter.getItem(0);
		assertEquals("01", first.getLineNum());

		picker.sortListView.performItemClick(null, 1, 1);
		assertEquals(first.getName(), prefs.getString("preStart", null));
		assertEquals(first.getSiteCode(), prefs.getString("pre_start_site_code", null));
		assertEquals(null, prefs.getString("start", null));
		assertTrue(picker.isFinishing());
	}
}
