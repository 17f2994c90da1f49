/*
 * Checks the favourite routes screen against a database holding one favourite, saved through the
 * buy screen's favorite button, and one route saved with favourite 0. The list loads on a
 * background task, so setup waits for it. Each test then taps the row's buy button, or taps or
 * long-presses the row itself. closeDatabase closes and clears the static DatabaseHelper instance
 * after every test, so the next test does not reuse it.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evrovel.R;
import com.evrovel.database.DaoFactory;
import com.evrovel.database.FavoriteStationDao;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.model.RouteInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The favourite routes: listed, bought, and deleted after the confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The default preferences the buy screen and this screen share; setup writes the route into
	 * them, and the buy test reads them back.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private FavoriteStationDao favorites;
	private FavoriteActivity screen;
	private ListView list;

	@Before
	public void openWithOneFavourite() throws InterruptedException {
		favorites = DaoFactory.createDao(app, FavoriteStationDao.class);
		// Committed before the buy screen is built; the buy test later expects exactly these three
		// values back.
		prefs.edit().putString("start", "东门").putString("end", "机场").putString("price", "6").commit();
		Robolectric.buildActivity(BuyTicketActivity.class).setup().get().findViewById(R.id.favorite).performClick();
		// Saved straight through the DAO with favourite 0, so it is stored without being a
		// favourite.
		RouteInfo recent = new RouteInfo();
		recent.setStartStationName("北湖");
		recent.setEndStationName("机场");
		recent.setFavorite("0");
		favorites.save(recent);

		screen = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
		list = ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
		// the routes load on a background task: a bounded wait for its result
		OrdersTestSupport.idleUntil(() -> list.getAdapter().getCount() >= 2);
	}

	@After
	public void closeDatabase() {
		DatabaseHelper.instance.sqliteHelper.close();
		DatabaseHelper.instance = null;
	}

	/**
	 * The count of 2, a header plus one route, shows that the route saved with favourite 0 is not
	 * listed. getChildAt(1) assumes the list is not scrolled, so child positions match adapter
	 * positions.
	 */
	private View row() {
		// one header row comes before the routes
		assertEquals(2, list.getAdapter().getCount());
		return list.getChildAt(1);
	}

	/** A finger on the row's left part, lifted after the given time. */
	private void press(long millis) {
		// Aims 5 px inside the row's left edge, at its vertical middle: a row with top 80 and
		// height 120 gives y 140.
		float x = row().getLeft() + 5F;
		float y = row().getTop() + row().getHeight() / 2F;
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the looper clock by the press time between DOWN and UP lets any long-press
		// callback due in that time fire before the finger lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + millis, MotionEvent.ACTION_UP, x, y, 0));
		// A further second of looper time runs whatever the UP queued, such as a click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * The row's buy button and a short 50 ms press on the row both start BuyTicketActivity and
	 * write the route into the preferences, with its station codes and line. Clearing the
	 * preferences in between shows that the second path writes its own values.
	 */
	@Test
	public void buyOpensTheBuyScreenWithTheRoute() {
		row().findViewById(R.id.buy).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(BuyTicketActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("东门", prefs.getString("start", null));
		assertEquals("机场", prefs.getString("end", null));
		assertEquals("6", prefs.getString("price", null));
		assertEquals("0101", prefs.getString("start_site_code", null));
		assertEquals("03", prefs.getString("end_line_num", null));
		prefs.edit().clear().commit();

		press(50);
		intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(BuyTicketActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("0101", prefs.getString("start_site_code", null));
		assertEquals("0304", prefs.getString("end_site_code", null));
		assertEquals("03", prefs.getString("end_line_num", null));
	}

	@Test
	public void longPressDeletesAfterTheConfirm() {
		// 2000 ms is far past the long-press timeout. The press shows a confirm dialog, starts no
		// screen and deletes nothing until the sure button is clicked.
		press(2000);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(1, favorites.query("IsFavoritte = ?", new String[] { "1" }).size());
		ArrayList<View> sure = new ArrayList<View>();
		// The sure button is found in the dialog's window by the text of its string resource.
		confirm.getWindow().getDecorView().findViewsWithText(sure, app.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
		sure.get(0).performClick();
		assertFalse(confirm.isShowing());
		assertEquals(0, favorites.query("IsFavoritte = ?", new String[] { "1" }).size());
		// Only the header row is left.
		assertEquals(1, list.getAdapter().getCount());
	}
}
