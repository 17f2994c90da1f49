/*
 * Tests MetroLineImageActivity as a fragment inside a bare FragmentActivity, against the station
 * and fare rows of the app's database. A test writes the start into default preferences with
 * setStart before open() attaches the tab, because the tab reads the start as it comes up and
 * again on resume. Taps and drags are sent as real MotionEvent sequences. Their points come from
 * mapping a station's stored image coordinates through the photo view's current image matrix, so
 * they stay right after panning or zooming. Assertions read the tab's fields directly.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evrovel.R;
import com.evrovel.bean.User;
import com.evrovel.database.DaoFactory;
import com.evrovel.database.SiteDao;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.manager.UserManager;
import com.evrovel.model.StationInfo;
import com.evrovel.util.SideBar;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The map tab on a plain FragmentActivity host, with the stations and fares of iafc.sql.
 */
@RunWith(RobolectricTestRunner.class)
public class MetroLineImageActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private FragmentActivity host;
	private MetroLineImageActivity tab;

	/**
	 * The static helper would otherwise carry its open database into the next test, so it is
	 * closed and cleared after every test.
	 */
	@After
	public void closeDatabase() {
		DatabaseHelper.instance.sqliteHelper.close();
		DatabaseHelper.instance = null;
	}

	private void open() {
		// setup() takes the host through create, start and resume. commitNow adds the tab
		// synchronously, so its views exist when open() returns. The final idle runs work the tab
		// posted to the main looper while starting.
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		tab = new MetroLineImageActivity();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private StationInfo station(String name) {
		return (StationInfo) DaoFactory.createDao(app, SiteDao.class).queryOne("name = ?", new String[] { name });
	}

	private void setStart(String name) {
		// Writes the three start keys the tab reads. commit is synchronous, so a tab opened
		// straight after already sees them.
		StationInfo start = station(name);
		prefs.edit().putString("start", name).putString("start_site_code", start.getSiteCode())
				.putString("start_line_num", start.getLineNum()).commit();
	}

	/** Where the map now shows the station. */
	private float[] onMap(String name) {
		StationInfo target = station(name);
		// Hx and Hy are strings in the image's own pixel space, and mapPoints turns them into view
		// coordinates. For example, (100, 50) under scale 2 and translation (-30, 0) becomes (170,
		// 100).
		float[] point = { Float.parseFloat(target.getHx()), Float.parseFloat(target.getHy()) };
		tab.photoView.getImageMatrix().mapPoints(point);
		return point;
	}

	/** A finger put down on the view at (x, y), moved by (dx, dy) and lifted. */
	private static void touch(View view, float x, float y, float dx, float dy) {
		// All three events share one down time, with the move 25 ms and the lift 50 ms after it.
		// With dx and dy zero this is a tap; otherwise it is a short drag.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 25, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		// Runs any main-looper work due within the next second, so delayed reactions to the
		// gesture are done before the test asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The marker stands where the map now shows the station. */
	private void assertOn(String name, MarkerView marker) {
		assertEquals(onMap(name)[0], marker.x, 0.5F);
		assertEquals(onMap(name)[1], marker.y, 0.5F);
	}

	/** A tap on the screen at the middle of the view: it reaches whatever lies on top there. */
	private void tap(int id) {
		View view = host.findViewById(id);
		int[] at = new int[2];
		// Uses the window coordinates of the view's centre: a 40x40 view at window (100, 200) is
		// touched at (120, 220). The event enters at the decor view, so a view covering that spot
		// would take it instead.
		view.getLocationInWindow(at);
		touch(host.getWindow().getDecorView(), at[0] + view.getWidth() / 2F, at[1] + view.getHeight() / 2F, 0F, 0F);
	}

	/** Another tab, then the map tab again. */
	private void switchTabs() {
		// Hiding and then showing the fragment changes its hidden state without pausing it. The
		// tests rely on the tab rereading the preferences when it is shown again.
		host.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
		host.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
	}

	/** A tap on the station's place on the map, then its popup's "end". */
	private void tapAndChooseEnd(String name) {
		float[] point = onMap(name);
		touch(tab.photoView, point[0], point[1], 0F, 0F);
		assertTrue(tab.popupWindow.isShowing());
		View popup = tab.popupWindow.getContentView();
		assertEquals(name, ((TextView) popup.findViewById(R.id.station_name)).getText().toString());
		popup.findViewById(R.id.end).performClick();
	}

	@Test
	public void mapShowsItsStations() {
		open();
		assertEquals(2000, tab.photoView.getDrawable().getIntrinsicWidth());
		// 18 is the number of stations in the site table, the same count the picker's lists show.
		assertEquals(18, tab.stations.size());
	}

	@Test
	public void endStationSetsTheFareAndThePreferences() {
		setStart("东门");
		open();
		assertEquals("东门", tab.startText.getText().toString());
		assertSame(tab.startMarker, tab.circleLayout.getChildAt(0));

		tapAndChooseEnd("西山");
		assertEquals("西山", tab.endText.getText().toString());
		assertSame(tab.endMarker, tab.circleLayout2.getChildAt(0));
		// 6 is the fare from 东门 to 西山. Choosing the end shows it, shows the buy panel and stores
		// it under price together with the end's code and line.
		assertEquals("6", tab.priceText.getText().toString());
		assertEquals(View.VISIBLE, tab.buyLayout.getVisibility());
		assertEquals("西山", prefs.getString("end", null));
		assertEquals("0105", prefs.getString("end_site_code", null));
		assertEquals("01", prefs.getString("end_line_num", null));
		assertEquals("6", prefs.getString("price", null));
		assertTrue(!tab.popupWindow.isShowing());
	}

	@Test
	public void startStationAsEndIsRefused() {
		setStart("火车站");
		open();
		tapAndChooseEnd("火车站");
		assertEquals(app.getString(R.string.start_same), ShadowToast.getTextOfLatestToast());
		assertEquals(app.getString(R.string.end), tab.endText.getText().toString());
		assertEquals(0, tab.circleLayout2.getChildCount());
	}

	@Test
	public void markersFollowTheMap() {
		setStart("东门");
		open();
		tapAndChooseEnd("西山");
		// Resets the zoom to 1 about the top-left corner, so the drag below starts from a known
		// matrix.
		tab.photoView.setScale(1F, 0F, 0F);
		touch(tab.photoView, 300F, 300F, -120F, 90F);
		assertOn("东门", tab.startMarker);
		assertOn("西山", tab.endMarker);

		// the route search changes the end: one end marker, on the new end
		prefs.edit().putString("end", "火车站").putString("end_site_code", station("火车站").getSiteCode()).commit();
		switchTabs();
		// Exactly one child: the old end marker is replaced, not joined by a second one.
		assertEquals(1, tab.circleLayout2.getChildCount());
		assertOn("火车站", tab.endMarker);
	}

	@Test
	public void aResetStaysWhenTheTabShowsAgain() {
		setStart("东门");
		open();
		tapAndChooseEnd("西山");
		host.findViewById(R.id.start_close).performClick();
		host.findViewById(R.id.end_close).performClick();
		switchTabs();
		assertEquals(app.getString(R.string.start), tab.startText.getText().toString());
		assertEquals(app.getString(R.string.end), tab.endText.getText().toString());
		assertEquals(0, tab.circleLayout.getChildCount() + tab.circleLayout2.getChildCount());

		// a start that the picker confirms shows
		tab.onPause();
		setStart("火车站");
		// Calling the fragment's pause and resume directly imitates a return from the picker,
		// after which the newly written start must show.
		tab.onResume();
		assertEquals("火车站", tab.startText.getText().toString());
		assertSame(tab.startMarker, tab.circleLayout.getChildAt(0));
	}

	@Test
	public void zoomButtonsChangeTheScaleAndTheBuyPanelLeavesThemFree() {
		setStart("东门");
		open();
		tapAndChooseEnd("西山");
		float scale = tab.photoView.getScale();
		// Each zoom button changes the scale by 0.25, so one zoom-in and then two zoom-outs leave
		// it 0.25 below where it started. The taps enter at the decor view, so they reach these
		// buttons only if the buy panel does not cover them.
		tap(R.id.zoom_in);
		assertEquals(scale + 0.25F, tab.photoView.getScale(), 0.001F);
		tap(R.id.zoom_out);
		tap(R.id.zoom_out);
		assertEquals(scale - 0.25F, tab.photoView.getScale(), 0.001F);
		tap(R.id.buy);
		assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void buyAsksForTheLoginFirst() {
		open();
		host.findViewById(R.id.buy).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

		User user = new User();
		user.setUserId("9");
		UserManager.setCurrentUser(user);
		try {
			tab.onResume();
			host.findViewById(R.id.buy).performClick();
			assertEquals(BuyTicketActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		} finally {
			UserManager.setCurrentUser(null);
		}
	}

	@Test
	public void letterBarOpensThePickerAtThatLetter() {
		open();
		SideBar bar = (SideBar) host.findViewById(R.id.sidebar);
		// H is the eighth of the 27 entries A-Z and #
		float y = bar.getHeight() * 7.5F / 27F;
		long now = SystemClock.uptimeMillis();
		// Only a down event is sent, so the bar must start the picker on touch down.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5F, y, 0));
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(SelectActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("H", intent.getStringExtra("py"));
	}
}
