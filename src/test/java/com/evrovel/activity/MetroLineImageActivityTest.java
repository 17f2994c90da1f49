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
import com.evrovel.database2.DatabaseHelper;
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

	@After
	public void closeDatabase() {
		DatabaseHelper.instance.sqliteHelper.close();
		DatabaseHelper.instance = null;
	}

	private void open() {
		host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		tab = new MetroLineImageActivity();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private StationInfo station(String name) {
		return (StationInfo) DaoFactory.createDao(app, SiteDao.class).queryOne("name = ?", new String[] { name });
	}

	private void setStart(String name) {
		StationInfo start = station(name);
		prefs.edit().putString("start", name).putString("start_site_code", start.getSiteCode())
				.putString("start_line_num", start.getLineNum()).commit();
	}

	/** A tap on the station's place on the map, then its popup's "end". */
	private void tapAndChooseEnd(String name) {
		StationInfo target = station(name);
		float[] point = { Float.parseFloat(target.getHx()), Float.parseFloat(target.getHy()) };
		tab.photoView.getImageMatrix().mapPoints(point);
		long now = SystemClock.uptimeMillis();
		tab.photoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
		tab.photoView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(tab.popupWindow.isShowing());
		View popup = tab.popupWindow.getContentView();
		assertEquals(name, ((TextView) popup.findViewById(R.id.station_name)).getText().toString());
		popup.findViewById(R.id.end).performClick();
	}

	@Test
	public void mapShowsItsStations() {
		open();
		assertEquals(2000, tab.photoView.getDrawable().getIntrinsicWidth());
		assertEquals(18, tab.stations.size());
	}

	@Test
	public void endStationSetsTheFareAndThePreferences() {
		setStart("东门");
		open();
		assertEquals("东门", tab.startText.getText().toString());
		assertSame(tab.mapHelper, tab.circleLayout.getChildAt(0));

		tapAndChooseEnd("西山");
		assertEquals("西山", tab.endText.getText().toString());
		assertSame(tab.mapHelper2, tab.circleLayout2.getChildAt(0));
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
	public void zoomButtonsChangeTheScale() {
		open();
		float scale = tab.photoView.getScale();
		host.findViewById(R.id.zoom_in).performClick();
		assertEquals(scale + 0.25F, tab.photoView.getScale(), 0.001F);
		host.findViewById(R.id.zoom_out).performClick();
		host.findViewById(R.id.zoom_out).performClick();
		assertEquals(scale - 0.25F, tab.photoView.getScale(), 0.001F);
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
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5F, y, 0));
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(SelectActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("H", intent.getStringExtra("py"));
	}
}
