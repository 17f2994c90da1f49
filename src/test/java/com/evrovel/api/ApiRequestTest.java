/*
 * Runs the app's request classes against a local AppServer that starts on a free port for each
 * test and is reached through the evrovel.host system property. Every request reports to one Reply
 * object, which implements all the listener interfaces and stores the callback's arguments. await
 * polls for those arguments while idling the main looper and clears them for the next request.
 * register chains the code request and the registration, so other tests can log in or create
 * orders.
 */
package com.evrovel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evrovel.bean.Order;
import com.evrovel.bean.User;
import com.evrovel.util.EncryptUtils;

import java.io.File;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** The request classes as the screens call them, against the server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
	private AppServer server;
	private Activity activity;
	private final Reply reply = new Reply();

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the server pick a free port, which port() reads back.
		server = new AppServer(0).start();
		// Points evrovel.host at this server, and tearDown clears it again.
		System.setProperty("evrovel.host", "127.0.0.1:" + server.port());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty("evrovel.host");
	}

	@Test
	public void registerNeedsTheSentCode() throws Exception {
		// A code the server never sent is refused, and only then does the full registration
		// succeed.
		new RegisterRequest(reply, activity, map("app_user", "13900000001", "pass_word", "x", "validateCode", "123456")).execute();
		assertEquals(false, await()[0]);
		User user = register("13900000001", "secret");
		assertNotNull(user.getUserId());
	}

	@Test
	public void loginWithWrongThenRightPassword() throws Exception {
		register("13900000002", "secret");
		// Both passwords go through EncryptUtils.encrypt, as register stores them, so only the
		// plain text differs.
		new LoginRequest(reply, activity, map("app_user", "13900000002", "pass_word", EncryptUtils.encrypt("wrong"))).execute();
		Object[] wrong = await();
		assertEquals(false, wrong[0]);
		assertNull(wrong[1]);
		assertEquals("账号或密码错误", wrong[2]);
		new LoginRequest(reply, activity, map("app_user", "13900000002", "pass_word", EncryptUtils.encrypt("secret"))).execute();
		Object[] right = await();
		assertEquals(true, right[0]);
		assertNotNull(((User) right[1]).getCode());
	}

	@Test
	public void orderQueryReturnsOnePage() throws Exception {
		String userId = register("13900000003", "secret").getUserId();
		String[] orderNos = new String[2];
		for (int i = 0; i < 2; i++) {
			// Each order is for this user with amount 4 and one ticket, and its number is kept in
			// creation order.
			new CreateOrderRequest(reply, activity, map("user_id", userId, "amount", "4", "tick_total", "1")).send();
			orderNos[i] = ((Order) await()[1]).getOrder_no();
		}
		// Page 2 with page size 1 gives exactly one order, and it is the first one created, so
		// with two orders the newer one is on page 1.
		new QueryOrderRequest(reply, activity, map("user_id", userId, "status", "01", "begin_time", "", "end_time", "",
				"current_page", "2", "page_size", "1")).send();
		Object[] page = await();
		assertEquals(true, page[0]);
		assertEquals(1, ((List<?>) page[1]).size());
		assertEquals(orderNos[0], ((Order) ((List<?>) page[1]).get(0)).getOrder_no());
	}

	@Test
	public void failureReplyGivesFalseNullAndTheMessage() throws Exception {
		// An unknown user id gets a failure reply, which reaches the callback as false, a null
		// order and the server's message.
		new CreateOrderRequest(reply, activity, map("user_id", "nobody", "amount", "4")).send();
		Object[] result = await();
		assertEquals(false, result[0]);
		assertNull(result[1]);
		assertEquals("用户不存在", result[2]);
	}

	@Test
	public void unreachableServerReachesOnError() throws Exception {
		// Binding port 0 and then closing the socket leaves a port nothing listens on, so the
		// connection is refused.
		ServerSocket socket = new ServerSocket(0);
		System.setProperty("evrovel.host", "127.0.0.1:" + socket.getLocalPort());
		socket.close();
		new LoginRequest(reply, activity, map("app_user", "13900000004", "pass_word", "x")).execute();
		Object[] result = await();
		assertEquals("无法连接到服务器", result[2]);
		assertEquals(false, result[0]);
		assertNull(result[1]);
		// The same failure still reaches the listener when the Application, not an Activity, is
		// the context.
		new LoginRequest(reply, activity.getApplication(), map("app_user", "13900000004", "pass_word", "x")).execute();
		assertEquals(false, await()[0]);
	}

	@Test
	public void htmlPageInsteadOfJsonReachesOnError() throws Exception {
		String userId = register("13900000005", "secret").getUserId();
		// From here the server answers with this HTML page, and both the plain login and the
		// multipart upload of a temp file must report false.
		server.answerWithPage("<html><body>502 Bad Gateway</body></html>");
		new LoginRequest(reply, activity, map("app_user", "13900000005", "pass_word", EncryptUtils.encrypt("secret"))).execute();
		assertEquals(false, await()[0]);
		Map<String, File> files = new HashMap<String, File>();
		files.put("user_img", File.createTempFile("avatar", ".jpg"));
		new UpdateUserImgRequest(reply, activity, map("user_id", userId), files).send();
		assertEquals(false, await()[0]);
	}

	private User register(String phone, String password) throws Exception {
		// await consumes the code request's reply before registering, and codeFor reads back the
		// code the server sent for this phone.
		new SendRandomCodeRequest(reply, activity, map("app_user", phone)).execute();
		await();
		new RegisterRequest(reply, activity, map("app_user", phone, "pass_word", EncryptUtils.encrypt(password),
				"validateCode", server.codeFor(phone))).execute();
		Object[] result = await();
		// The reply's message is the assertion text, so a failed registration shows why.
		assertEquals("" + result[2], true, result[0]);
		return (User) result[1];
	}

	private Object[] await() throws InterruptedException {
		// Polls up to 300 times at 50 ms, about 15 seconds, idling the main looper each round so
		// callbacks posted to it run. The arguments are then taken and cleared, so the next await
		// sees only the next callback.
		for (int i = 0; i < 300 && reply.args == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Object[] args = reply.args;
		assertNotNull("no reply", args);
		reply.args = null;
		return args;
	}

	/**
	 * Reads alternating keys and values, so an odd count throws ArrayIndexOutOfBoundsException on
	 * the last key.
	 */
	private static Map<String, String> map(String... pairs) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	/**
	 * The volatile field lets await's loop see a value written by a callback on another thread.
	 * Which onResult runs decides the array's shape: three entries for the user, order and
	 * order-list callbacks, and one for the message-only callback.
	 */
	static final class Reply implements LoginListener, RegisterListener, SendRandomCodeListener, OrderCallback,
			QueryOrderListener, UpdateUserImgListener {
		volatile Object[] args;

		@Override
		public void onResult(boolean success, User user, String message) {
			args = new Object[] { success, user, message };
		}

		@Override
		public void onResult(String message) {
			args = new Object[] { message };
		}

		@Override
		public void onResult(boolean success, Order order, String message) {
			args = new Object[] { success, order, message };
		}

		@Override
		public void onResult(boolean success, List<Order> orders, String message) {
			args = new Object[] { success, orders, message };
		}
	}
}
