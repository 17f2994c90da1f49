/*
 * Tests the user-centre tab of MainActivity with the user that OrdersTestSupport has logged in:
 * the header shows the account, each row opens its screen, the buy-ticket row switches back to the
 * first tab, and the logout dialog also ends the session on the server. The last test opens
 * SettingActivity to empty the image cache and show the version. openTab selects tab 2 and takes
 * the UserCenterFragment from the main screen's fragments, and opens and row then act on that
 * fragment's views.
 */
package com.evrovel.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrovel.AppContext;
import com.evrovel.R;
import com.evrovel.activity.BillManagerActivity;
import com.evrovel.activity.FavoriteActivity;
import com.evrovel.activity.LoginActivity;
import com.evrovel.activity.MainActivity;
import com.evrovel.activity.ModifyPswActivity;
import com.evrovel.activity.OrderManagerActivity;
import com.evrovel.activity.OrdersTestSupport;
import com.evrovel.activity.PersonalInformationActivity;
import com.evrovel.activity.SettingActivity;
import com.evrovel.activity.TicketListActivity;
import com.evrovel.manager.UserManager;
import com.evrovel.util.CacheDirectories;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The user-centre tab of the main screen and the settings it opens, with a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends OrdersTestSupport {
	private MainActivity main;
	private UserCenterFragment centre;

	private void openTab() {
		// A null intent opens the main screen as a plain start.
		main = open(MainActivity.class, null);
		// Index 2 is the user-centre tab, and the idle lets the fragment transaction run before
		// the fragments are searched.
		main.selectTab(2);
		shadowOf(Looper.getMainLooper()).idle();
		// Keeps the last matching fragment, and centre stays null if none matches, so later calls
		// on it fail.
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof UserCenterFragment) {
				centre = (UserCenterFragment) fragment;
			}
		}
	}

	/**
	 * Each call consumes one started intent, so every click must be followed by its own check, in
	 * order.
	 */
	private String opens(View view) {
		view.performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	private View row(int id) {
		return centre.getView().findViewById(id);
	}

	@Test
	public void showsTheLoggedInUserAndEachRowOpensItsScreen() throws Exception {
		openTab();
		assertFalse(centre.isHidden());
		assertEquals(user.getAccount(), text(centre.getView(), R.id.portrait_text));
		assertEquals(View.VISIBLE, row(R.id.btnLogout).getVisibility());

		assertEquals(PersonalInformationActivity.class.getName(), opens(row(R.id.portrait)));
		assertEquals(PersonalInformationActivity.class.getName(), opens(row(R.id.llPersonal)));
		assertEquals(OrderManagerActivity.class.getName(), opens(row(R.id.llOrder)));
		assertEquals(FavoriteActivity.class.getName(), opens(row(R.id.llfavorite)));
		assertEquals(BillManagerActivity.class.getName(), opens(row(R.id.llBill)));
		assertEquals(ModifyPswActivity.class.getName(), opens(row(R.id.llEditPsw)));
		assertEquals(TicketListActivity.class.getName(), opens(row(R.id.btnTicket)));
		// The settings icon is not looked up by id, so titleIcon finds it by its layout.
		assertEquals(SettingActivity.class.getName(), opens(titleIcon()));

		// The buy-ticket row hides this tab and selects the first child of the bottom bar.
		row(R.id.llBuyTicket).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(centre.isHidden());
		assertTrue(main.bottomLayout.getChildAt(0).isSelected());
	}

	@Test
	public void logoutThroughTheDialogEndsTheSession() throws Exception {
		openTab();
		// The ticket call with the member's code succeeds before logout with return code 00001 and
		// is refused afterwards, which shows that the server session ended as well as the local
		// login.
		assertEquals("00001", call("getTick", "member", user.getCode()).getString("rtCode"));
		row(R.id.llLogout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idleUntil waits for the logout to finish in the background.
		idleUntil(() -> !UserManager.isLoggedIn());
		assertFalse(UserManager.isLoggedIn());
		assertEquals("请重新登录", call("getTick", "member", user.getCode()).getString("rtMessage"));
		// the LOGOUT event turns the header back to its logged-out state
		assertEquals(View.GONE, row(R.id.btnLogout).getVisibility());
		assertEquals(main.getString(R.string.login), text(centre.getView(), R.id.portrait_text));
		// Once logged out, the order row opens the login screen instead of the order manager.
		assertEquals(LoginActivity.class.getName(), opens(row(R.id.llOrder)));
	}

	@Test
	public void settingsClearTheCacheAndShowTheVersion() throws Exception {
		// Puts images/a.png inside the cache directory, and after clearing, the directory itself
		// remains but is empty.
		File cache = CacheDirectories.getDirectory(RuntimeEnvironment.getApplication(), "iafc_cache");
		new File(cache, "images").mkdirs();
		assertTrue(new File(cache, "images/a.png").createNewFile());
		SettingActivity setting = open(SettingActivity.class, null);
		setting.findViewById(R.id.llCache).performClick();
		assertEquals(setting.getString(R.string.clear_successful), ShadowToast.getTextOfLatestToast());
		assertTrue(cache.isDirectory());
		assertEquals(0, cache.list().length);

		setting.findViewById(R.id.llVersion).performClick();
		// The version name is checked to be non-empty, so endsWith cannot pass just by matching an
		// empty string.
		String version = AppContext.getInstance().getVersionName(setting);
		assertFalse(version.isEmpty());
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(version));
	}

	/** The settings icon on the title bar: the only shown image whose holder takes clicks. */
	private View titleIcon() {
		return find(centre.getView());
	}

	/**
	 * Searches depth first from the tab's root for the first ImageView whose parent has a click
	 * listener and is shown, and returns that parent. The parent is cast without a null check, so
	 * the root must already be attached. The loop checks instanceof before each cast, so leaf
	 * views skip it.
	 */
	private static View find(View view) {
		View parent = (View) view.getParent();
		if (view instanceof ImageView && parent.hasOnClickListeners() && parent.isShown()) {
			return parent;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
