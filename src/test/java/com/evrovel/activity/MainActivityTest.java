/*
 * Tests MainActivity's bottom tabs, its update check, the download of the offered package, the
 * back-press exit and the nearby tab's filters under Robolectric. startMain starts an AppServer,
 * publishes a version with a 48 KiB package and points evrovel.host at it. It also reports
 * external storage mounted before building the screen, so the version check sees what was
 * published. An update dialog's confirm only records a started service, so the tests build
 * DownloadService from that intent and start it themselves. Downloads run on other threads, so
 * idleUntil sleeps and runs main-thread work until a toast, a notification or a dialog state shows
 * the outcome.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.evrovel.R;
import com.evrovel.download.manager.DownloadConstants;
import com.evrovel.download.manager.DownloadService;
import com.evrovel.view.ExpandTabView;

import java.io.File;

import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Null until a test starts a server; stopServer checks it, so a test that failed before that
	 * point still clears the property.
	 */
	private AppServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
		System.clearProperty("evrovel.host");
	}

	private MainActivity startMain(String serverVersion) throws Exception {
		server = new AppServer(0).start();
		// Published before the screen is built; 48 * 1024 = 49152 bytes is the length later
		// checked on the downloaded file.
		server.publish(serverVersion, new byte[48 * 1024]);
		System.setProperty("evrovel.host", "127.0.0.1:" + server.port());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Up to 1200 rounds of a 50 ms sleep, about a minute of waiting, each followed by the main
	 * looper's queued work; fails if the condition is still false.
	 */
	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void theFourTabsSwitch() throws Exception {
		// Child 0 shows homeTab, child 1 searchTab and child 3 hdTab. A click moves the selected
		// state and hides the fragment of the tab that was left.
		MainActivity main = startMain("1");
		assertEquals(4, main.bottomLayout.getChildCount());
		assertFalse(main.homeTab.fragment.isHidden());
		assertTrue(main.hdTab.fragment.isHidden());
		main.bottomLayout.getChildAt(3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.bottomLayout.getChildAt(3).isSelected());
		assertFalse(main.bottomLayout.getChildAt(0).isSelected());
		assertFalse(main.hdTab.fragment.isHidden());
		assertTrue(main.homeTab.fragment.isHidden());
		main.bottomLayout.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.searchTab.fragment.isHidden());
		assertTrue(main.hdTab.fragment.isHidden());
	}

	@Test
	public void theChosenTabStaysChosenWhenTheScreenIsRecreated() throws Exception {
		// No version is published here, since only the tab state is examined.
		server = new AppServer(0).start();
		System.setProperty("evrovel.host", "127.0.0.1:" + server.port());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().bottomLayout.getChildAt(3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate rebuilds the activity from saved state. The checks run on the new instance,
		// which must keep tab 3 selected and its fragment shown.
		MainActivity main = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.bottomLayout.getChildAt(3).isSelected());
		assertFalse(main.bottomLayout.getChildAt(0).isSelected());
		assertFalse(main.hdTab.fragment.isHidden());
		assertTrue(main.homeTab.fragment.isHidden());
	}

	@Test
	public void aNewerServerVersionOffersTheUpdateAndItsConfirmDownloadsIt() throws Exception {
		// Version 2 is newer than the app's, so an alert appears once the check's reply arrives.
		MainActivity main = startMain("2");
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(confirm.isShown());
		confirm.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The download names its file after the published version.
		assertTrue(download.getStringExtra("url").endsWith("/IAFCSystem/download/evrovel-2.apk"));
		// The service is built by hand from the recorded intent; startId 1 marks its first start.
		Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
		File apk = new File(DownloadConstants.downloadDir, "evrovel-2.apk");
		// The wait ends once the progress dialog has been shown at some point and is hidden again,
		// which happens when the download is done.
		idleUntil(() -> ShadowDialog.getShownDialogs().contains(main.progressDialog) && !main.progressDialog.isShowing());
		assertEquals(48 * 1024, apk.length());
	}

	/**
	 * ProgressDialog is itself an AlertDialog, so it is excluded to find the update dialog among
	 * the shown dialogs; returns null while none is showing.
	 */
	private static AlertDialog updateDialog() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	/** Taps 更新 on the update dialog once it shows; returns the download that this starts. */
	private static Intent confirmUpdate() throws InterruptedException {
		idleUntil(() -> updateDialog() != null);
		updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The recorded download intent, or null if the click started no service.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * True once any posted notification's content text is 下载完成.
	 */
	private static boolean downloadCompleted() {
		for (Notification notification : shadowOf(notifications()).getAllNotifications()) {
			if ("下载完成".equals(shadowOf(notification).getContentText())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Version 2 stays published, but its package is replaced by an empty one before the download,
	 * which must fail with the toast. A fresh MainActivity then offers version 2 again, and with
	 * the full package back the retry completes at 49152 bytes.
	 */
	@Test
	public void anEmptyPackageFailsTheDownloadAndTheNextTryDownloadsTheUpdate() throws Exception {
		startMain("2");
		server.publish("2", new byte[0]);
		Robolectric.buildService(DownloadService.class, confirmUpdate()).create().startCommand(0, 1);
		idleUntil(() -> "下载失败，请重新下载".equals(ShadowToast.getTextOfLatestToast()));

		server.publish("2", new byte[48 * 1024]);
		Robolectric.setupActivity(MainActivity.class);
		Robolectric.buildService(DownloadService.class, confirmUpdate()).create().startCommand(0, 1);
		idleUntil(MainActivityTest::downloadCompleted);
		assertEquals(48 * 1024, new File(DownloadConstants.downloadDir, "evrovel-2.apk").length());
	}

	@Test
	public void aDownloadOfOver21MbShowsItsProgressUpTo90PercentAndOutlastsAnotherThatFails() throws Exception {
		startMain("2");
		// 24 << 20 is 25165824 bytes, 24 MiB; the test expects this download to still be running
		// when the second one starts.
		server.publish("2", new byte[24 << 20]);
		ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, confirmUpdate()).create().startCommand(0, 1);
		// Waits up to 200 x 50 ms for the first notification without running the looper; get(0)
		// below fails if none has come.
		for (int i = 0; i < 200 && shadowOf(notifications()).getAllNotifications().isEmpty(); i++) {
			Thread.sleep(50);
		}
		Notification progress = shadowOf(notifications()).getAllNotifications().get(0);

		server.publish("3", new byte[0]);
		Robolectric.setupActivity(MainActivity.class);
		// The same service receives the second download as startId 2. That download's empty
		// version 3 package fails, yet the service must not stop itself while the first download
		// is running.
		service.withIntent(confirmUpdate()).startCommand(0, 2);
		idleUntil(() -> "下载失败，请重新下载".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(shadowOf(service.get()).isStoppedBySelf());
		idleUntil(MainActivityTest::downloadCompleted);
		Context app = RuntimeEnvironment.getApplication();
		// The notification captured at the start is inflated from its RemoteViews into a throwaway
		// FrameLayout so its progress bar can be read; after completion it reads 90.
		ProgressBar bar = (ProgressBar) progress.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.content_view_progress);
		assertEquals(90, bar.getProgress());
	}

	@Test
	public void theSameOrAnOlderServerVersionOffersNothing() throws Exception {
		startMain("1");
		// About one second of polling gives the check time to answer before the test asserts that
		// no alert appeared.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void twoBackPressesWithinTwoSecondsExitAndOneDoesNot() throws Exception {
		MainActivity main = startMain("1");
		// The first press shows the exit prompt. After 2.1 s of looper time, a second press counts
		// as a new first press, finishing nothing and starting nothing.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(main.getString(R.string.msg_are_you_sure_to_exit_app), ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());

		// System.exit would end the test JVM, so a manager that throws on checkExit turns the exit
		// into a catchable exception carrying its status. The third press, made right after the
		// second, must exit with 0 and must already have finished the screen and started
		// SplashActivity with EXIT set.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allowing every permission keeps other checks from being refused, including restoring
			// the previous manager in finally.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			fail("the second press exits");
		} catch (SecurityException exited) {
			assertEquals("exit 0", exited.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(main.isFinishing());
		Intent splash = shadowOf(main).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		assertTrue(splash.getBooleanExtra("EXIT", false));
	}

	/**
	 * Builds the row's view from the adapter and clicks it, so the row's own click handler runs
	 * rather than the list's item click; then runs the queued work.
	 */
	private static void pick(ListView list, int row) {
		list.getAdapter().getView(row, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theNearbyTabsDistanceAndRegionFiltersListTheirEntriesAndSetTheTabText() throws Exception {
		MainActivity main = startMain("1");
		main.bottomLayout.getChildAt(3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		PeripheralMatchActivity nearby = (PeripheralMatchActivity) main.hdTab.fragment;
		ExpandTabView bar = nearby.expandTabView;
		assertEquals("美食", bar.getButtonText(0));
		assertEquals("东门", bar.getButtonText(1));

		bar.getChildAt(0).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView distances = (ListView) nearby.distanceFilter.findViewById(R.id.listView);
		assertEquals(6, distances.getAdapter().getCount());
		pick(distances, 2);
		assertEquals("酒店", bar.getButtonText(0));
		assertFalse(popup.isShowing());

		ListView lines = (ListView) nearby.areaFilter.findViewById(R.id.listView);
		ListView stations = (ListView) nearby.areaFilter.findViewById(R.id.listView2);
		assertEquals(3, lines.getAdapter().getCount());
		assertEquals(5, stations.getAdapter().getCount());
		pick(lines, 1);
		// Read after the pick, because the line choice puts a new adapter on the station list.
		ListAdapter line2 = stations.getAdapter();
		assertEquals(4, line2.getCount());
		assertEquals("南桥", line2.getItem(0));
		pick(stations, 1);
		assertEquals("博物馆", bar.getButtonText(1));
	}
}
