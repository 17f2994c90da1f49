/*
 * Drives the account screens as a user would under Robolectric, against an AppServer started for
 * each test on a port it picks itself. setUp starts the server and writes its address into the
 * evrovel.host property, grants the phone-state permission and then initialises UserManager.
 * tearDown ends every screen opened through open before it stops the server and clears the
 * property. Server replies arrive on other threads, so the tests poll with waitFor, which sleeps
 * and then runs the main looper's queued work. Verification codes are read back from the server
 * with codeFor, and register and logIn replay the screens to reach a logged-in state.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evrovel.R;
import com.evrovel.manager.UserManager;
import com.evrovel.util.ImageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The account screens as a user drives them, against the server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
	/**
	 * A new server is started for each test; JUnit builds a new instance of the class for every
	 * test method, so neither field carries over between tests.
	 */
	private AppServer server;
	/**
	 * Every controller built by open, in the order it was opened, so tearDown can end each
	 * screen's lifecycle.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

	@Before
	public void setUp() throws Exception {
		// Port 0 is passed and the bound port is read back with port(), so no fixed port is
		// assumed.
		server = new AppServer(0).start();
		// Set before any screen opens and cleared in tearDown, so a later test never sees this
		// test's server address.
		System.setProperty("evrovel.host", "127.0.0.1:" + server.port());
		// Granted on the application before the first screen is built, so screens find
		// READ_PHONE_STATE already held.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		UserManager.init();
	}

	@After
	public void tearDown() {
		// Each opened screen is paused, stopped and destroyed while the server is still up; the
		// server stops only after the loop.
		for (ActivityController<?> controller : opened) {
			controller.pause().stop().destroy();
		}
		server.stop();
		System.clearProperty("evrovel.host");
	}

	/**
	 * A made-up code sent before any code was requested must be refused, and only the code the
	 * server issued for this number registers the user. The last check shows that finishing
	 * registration also finishes the login screen that opened it.
	 */
	@Test
	public void registerWithACodeComesBackLoggedIn() throws Exception {
		LoginActivity login = open(LoginActivity.class, null);
		login.findViewById(R.id.btnRegister).performClick();
		// The intent the login screen started on the register click, so the register screen opens
		// as it would from that tap.
		RegisterActivity register = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
		type(register, R.id.etAccount, "13800000001");
		type(register, R.id.etCheckNumber, "000000");
		type(register, R.id.etPsw, "secret1");
		register.findViewById(R.id.btnRegister).performClick();
		// The refusal comes back from the server, so its toast is polled for instead of read at
		// once.
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		register.findViewById(R.id.btnCheckNumber).performClick();
		// The code exists only once the request for it has reached the server.
		waitFor(() -> server.codeFor("13800000001") != null);
		type(register, R.id.etCheckNumber, server.codeFor("13800000001"));
		register.findViewById(R.id.btnRegister).performClick();
		waitFor(register::isFinishing);
		assertTrue(UserManager.isLoggedIn());
		assertEquals("13800000001", UserManager.getCurrentUser().getAccount());
		assertTrue("the login screen sees the login", login.isFinishing());
	}

	/**
	 * Remember-me is ticked before the first login, and after logout a new login screen shows the
	 * account already filled in. A wrong password must leave the screen open, and a successful
	 * login must put a code on the current user.
	 */
	@Test
	public void logOutAndLogInAgain() throws Exception {
		register("13800000002", "secret2");
		UserManager.logout();
		LoginActivity login = open(LoginActivity.class, null);
		login.findViewById(R.id.llRememberMe).performClick();
		type(login, R.id.etAccount, "13800000002");
		type(login, R.id.etPsw, "wrong1");
		login.findViewById(R.id.btnLogin).performClick();
		waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		type(login, R.id.etPsw, "secret2");
		login.findViewById(R.id.btnLogin).performClick();
		waitFor(login::isFinishing);
		assertTrue(UserManager.isLoggedIn());
		assertNotNull(UserManager.getCurrentUser().getCode());
		UserManager.logout();
		LoginActivity again = open(LoginActivity.class, null);
		assertEquals("13800000002", text(again, R.id.etAccount));
	}

	/**
	 * The empty-password and mismatch toasts are asserted straight after the click, without
	 * polling, so these checks run on the device before any request. Only the matching pair goes
	 * to the server and finishes the screen, after which the new password logs in.
	 */
	@Test
	public void resetThePasswordWithACodeAndLogIn() throws Exception {
		register("13800000003", "secret3");
		UserManager.logout();
		ForgetPswActivity forget = open(ForgetPswActivity.class, null);
		type(forget, R.id.etAccount, "13800000003");
		forget.findViewById(R.id.btnCheckNumber).performClick();
		waitFor(() -> server.codeFor("13800000003") != null);
		type(forget, R.id.etCheckNumber, server.codeFor("13800000003"));
		forget.findViewById(R.id.btnConfirm).performClick();
		assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
		type(forget, R.id.etNewPsw, "newpass3");
		type(forget, R.id.etConfirmPsw, "newpass0");
		forget.findViewById(R.id.btnConfirm).performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		type(forget, R.id.etConfirmPsw, "newpass3");
		forget.findViewById(R.id.btnConfirm).performClick();
		waitFor(forget::isFinishing);
		logIn("13800000003", "newpass3");
	}

	/**
	 * The wrong old password is refused by the server, hence the wait. The right one finishes the
	 * screen, and the new password then logs in.
	 */
	@Test
	public void changeThePassword() throws Exception {
		register("13800000004", "secret4");
		ModifyPswActivity modify = open(ModifyPswActivity.class, null);
		type(modify, R.id.etOldPsw, "wrong4");
		type(modify, R.id.etNewPsw, "newpass4");
		type(modify, R.id.etConfirmPsw, "newpass4");
		modify.findViewById(R.id.btnConfirm).performClick();
		waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(modify, R.id.etOldPsw, "secret4");
		modify.findViewById(R.id.btnConfirm).performClick();
		waitFor(modify::isFinishing);
		UserManager.logout();
		logIn("13800000004", "newpass4");
	}

	/**
	 * Opening the screen shows a loading dialog while the details are fetched. The gender is
	 * picked from a wheel and confirmed with okButton, and the form is sent through the 提交 text
	 * view. A second screen then shows every value once its own load ends.
	 */
	@Test
	public void personalInformationIsKept() throws Exception {
		register("13800000005", "secret5");
		PersonalInformationActivity info = open(PersonalInformationActivity.class, null);
		// Captured right after opening, so the wait watches this load's dialog and not one shown
		// later.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
		type(info, R.id.name, "张三");
		info.findViewById(R.id.gender).performClick();
		// The wheel's first child holds its rows; the row at index 1 is the one the next assertion
		// expects to read 男.
		ViewGroup wheelRows = (ViewGroup) info.wheelView.getChildAt(0);
		wheelRows.getChildAt(1).performClick();
		info.okButton.performClick();
		assertEquals("男", text(info, R.id.gender));
		type(info, R.id.identity, "11010519491231002X");
		type(info, R.id.email, "zhang@example.com");
		// Sent as a dispatched touch through the window rather than performClick, so it reaches
		// whatever handles touches at the view's middle.
		tap(textView(info, "提交"));
		waitFor(info::isFinishing);

		PersonalInformationActivity reopened = open(PersonalInformationActivity.class, null);
		// Checked before the reload ends as well as after, so the gender must already be on screen
		// before the server's answer arrives.
		assertEquals("男", text(reopened, R.id.gender));
		Dialog reloading = ShadowDialog.getLatestDialog();
		waitFor(() -> !reloading.isShowing());
		assertEquals("13800000005", text(reopened, R.id.user));
		assertEquals("张三", text(reopened, R.id.name));
		assertEquals("男", text(reopened, R.id.gender));
		assertEquals("11010519491231002X", text(reopened, R.id.identity));
		assertEquals("zhang@example.com", text(reopened, R.id.email));
	}

	/**
	 * The agreement opens in a dialog; the test requires only that some WebView is somewhere in
	 * the dialog's window.
	 */
	@Test
	public void aboutShowsTheAgreement() throws Exception {
		AboutActivity about = open(AboutActivity.class, null);
		about.findViewById(R.id.agreement).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(find(dialog.getWindow().getDecorView(), WebView.class));
	}

	/**
	 * Success is judged only by the toast that follows the server's reply.
	 */
	@Test
	public void aSuggestionReachesTheServer() throws Exception {
		register("13800000006", "secret6");
		SuggestActivity suggest = open(SuggestActivity.class, null);
		type(suggest, R.id.suggest_txt, "站名太小");
		type(suggest, R.id.suggest_contect, "13800000006");
		suggest.findViewById(R.id.submit).performClick();
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * The user logs out and back in first, so the edit runs on a session made by the login screen
	 * rather than by registration. The success toast is read after the screen has finished.
	 */
	@Test
	public void userInfoEditSendsItsForm() throws Exception {
		register("13800000007", "secret7");
		UserManager.logout();
		logIn("13800000007", "secret7");
		UserInfoEditActivity edit = open(UserInfoEditActivity.class, null);
		type(edit, R.id.etRealName, "李四");
		type(edit, R.id.etAccount, "13800000007");
		type(edit, R.id.etEmai, "li@example.com");
		type(edit, R.id.etSex, "1");
		edit.findViewById(R.id.btnConfirm).performClick();
		waitFor(edit::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * A 300 x 200 picture is cropped at a 1:1 aspect to a 50 x 50 output file. The result code and
	 * the file are checked right after the click with no polling, so the crop is written during
	 * the click itself.
	 */
	@Test
	public void cropImageReturnsACroppedImage() throws Exception {
		File in = picture();
		File out = new File(in.getParentFile(), "cropped.jpg");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).setData(Uri.fromFile(in))
				.putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("outputX", 50).putExtra("outputY", 50)
				.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
		CropImageActivity crop = open(CropImageActivity.class, intent);
		crop.findViewById(R.id.submitBtn).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		Bitmap cropped = BitmapFactory.decodeFile(out.getPath());
		assertEquals(50, cropped.getWidth());
		assertEquals(50, cropped.getHeight());
	}

	/**
	 * The gallery's answer is delivered by calling onActivityResult directly, and the screen then
	 * starts the crop for a result. The crop runs, and its result code comes back through
	 * receiveResult with no data intent. The upload is done once the user's image address points
	 * at the local server.
	 */
	@Test
	public void aPickedPictureIsCroppedAndUploadedAsTheAvatar() throws Exception {
		register("13800000008", "secret8");
		PersonalInformationActivity info = open(PersonalInformationActivity.class, null);
		info.onActivityResult(ImageHelper.REQUEST_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		// The started crop intent is used both to open the crop screen and to match the result to
		// its request.
		Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
		CropImageActivity crop = open(CropImageActivity.class, cropIntent);
		crop.findViewById(R.id.submitBtn).performClick();
		shadowOf(info).receiveResult(cropIntent, shadowOf(crop).getResultCode(), null);
		waitFor(() -> UserManager.getCurrentUser().getUser_img() != null);
		assertTrue(UserManager.getCurrentUser().getUser_img().startsWith("http://127.0.0.1:" + server.port() + "/"));
	}

	/** Registers through the register screen, which leaves the user logged in. */
	private void register(String phone, String password) throws Exception {
		RegisterActivity register = open(RegisterActivity.class, null);
		type(register, R.id.etAccount, phone);
		// Requests the code, then waits until the server holds one for this number before typing
		// it.
		register.findViewById(R.id.btnCheckNumber).performClick();
		waitFor(() -> server.codeFor(phone) != null);
		type(register, R.id.etCheckNumber, server.codeFor(phone));
		type(register, R.id.etPsw, password);
		register.findViewById(R.id.btnRegister).performClick();
		waitFor(register::isFinishing);
	}

	/**
	 * Fails the calling test if the screen does not finish or the user is not logged in
	 * afterwards.
	 */
	private void logIn(String phone, String password) throws Exception {
		LoginActivity login = open(LoginActivity.class, null);
		type(login, R.id.etAccount, phone);
		type(login, R.id.etPsw, password);
		login.findViewById(R.id.btnLogin).performClick();
		waitFor(login::isFinishing);
		assertTrue(UserManager.isLoggedIn());
	}

	/** A 300 x 200 picture, as the gallery would hand one over. */
	private static File picture() throws Exception {
		// Uses the same cache path on every call, so a second call overwrites the first picture.
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		FileOutputStream os = new FileOutputStream(picked);
		// A blank ARGB_8888 bitmap written as PNG; the crop test relies on its 300 x 200 size.
		Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
		os.close();
		return picked;
	}

	/**
	 * setup takes the screen through create, start and resume, and a null intent lets Robolectric
	 * build a default one. The controller is recorded so tearDown can end it.
	 */
	private <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		opened.add(controller);
		return controller.get();
	}

	/**
	 * Throws ClassCastException if the id names a view that is not an EditText.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Works for any TextView, EditText included, and returns the text as currently shown.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Searches the window's whole tree depth-first and returns the first TextView whose text
	 * equals the given string exactly. When nothing matches, it fails the test with an
	 * AssertionError naming the text.
	 */
	private static TextView textView(Activity activity, String text) {
		List<View> views = new ArrayList<View>();
		collect(activity.getWindow().getDecorView(), views);
		for (View view : views) {
			if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
				return (TextView) view;
			}
		}
		throw new AssertionError("no view shows " + text);
	}

	/**
	 * Returns the first view of the given type in depth-first order, or null when the tree has
	 * none.
	 */
	private static <V extends View> V find(View root, Class<V> type) {
		List<View> views = new ArrayList<View>();
		collect(root, views);
		for (View view : views) {
			if (type.isInstance(view)) {
				return type.cast(view);
			}
		}
		return null;
	}

	/**
	 * Depth-first pre-order: a parent is added before its children, and children in index order.
	 */
	private static void collect(View view, List<View> into) {
		into.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), into);
			}
		}
	}

	/** A finger's tap on the middle of the view, delivered from the window down. */
	private static void tap(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Window coordinates of the centre: a view at (40, 100) that is 200 wide and 60 high gives
		// (140, 130).
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View root = view.getRootView();
		// Dispatched at the root so the event travels down the hierarchy to whichever view lies
		// under the point, as a real touch would.
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Lifted 50 ms after the press, well short of a long press.
		root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the main-thread work the touch queued, such as a click posted on ACTION_UP.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls the condition up to 300 times, sleeping 20 ms and then running queued main-thread
	 * work, so results from other threads reach the screens; that is about six seconds of sleep in
	 * all. A condition already true returns without running the looper, and one still false after
	 * the last round fails with "timed out".
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.call());
	}
}
