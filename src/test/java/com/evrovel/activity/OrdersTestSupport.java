/*
 * Base class for tests of the order screens against a local AppServer. Before each test it starts
 * the server, points the evrovel.host system property at it, and registers and logs in a fresh
 * phone number through the server's actions. It then saves that user with UserManager and writes
 * the route. After each test it stops the server and clears the property, three static notifyUrl
 * fields and the database helper. Subclasses use the helpers to post actions, create and pay
 * orders, pump the main looper and read list rows.
 */
package com.evrovel.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrovel.bean.User;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.manager.UserManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * The server stand-in on this machine, a logged-in user and the route 东门 to 火车站 in the
 * preferences, as the map screen leaves them.
 */
public abstract class OrdersTestSupport {
	static final String START = "东门", END = "火车站";
	protected AppServer server;
	protected User user;

	@Before
	public void startServer() throws Exception {
		// The server is started with port 0, and every later request uses the port that
		// server.port() reports.
		server = new AppServer(0).start();
		System.setProperty("evrovel.host", "127.0.0.1:" + server.port());
		// Math.random() * 8999 truncates to 0..8998, so the suffix is 1000..9998 and the phone has
		// 11 digits, e.g. 13900004321.
		String phone = "1390000" + (1000 + (int) (Math.random() * 8999));
		call("userAppAction_sendRandomCode", "app_user", phone);
		// Registration needs the code that the previous call made the server send, read back here
		// with codeFor, so these two calls must keep this order.
		call("userAppAction_register", "app_user", phone, "pass_word", "pw", "validateCode", server.codeFor(phone));
		JSONObject login = call("userAppAction_login", "app_user", phone, "pass_word", "pw").getJSONObject("rtData");
		user = JSON.parseObject(login.toJSONString(), User.class);
		UserManager.saveUser(user);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("start", START).putString("end", END).putString("price", "4").commit();
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("evrovel.host");
		// These fields are static and would otherwise carry one test's value into the next.
		com.unionpay.a.notifyUrl = null;
		com.alipay.sdk.app.PayTask.notifyUrl = null;
		com.tencent.mm.sdk.openapi.IWXAPI.notifyUrl = null;
		if (DatabaseHelper.instance != null) {
			DatabaseHelper.instance.sqliteHelper.close();
			DatabaseHelper.instance = null;
		}
	}

	/** Posts an action to the server stand-in, as the app's requests do. */
	protected JSONObject call(String action, String... keyValues) throws Exception {
		// Arguments alternate key and value, and only the values are URL-encoded: ("a", "1 2",
		// "b", "x") gives a=1+2&b=x. An odd count fails on keyValues[i + 1].
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < keyValues.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
					.append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url(action)).openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream()) {
			// The whole body is read as UTF-8 and parsed as one JSON object. An HTTP error status
			// makes getInputStream throw instead.
			return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	protected String url(String action) {
		return "http://127.0.0.1:" + server.port() + "/IAFCSystem/iafc/" + action;
	}

	/** A new unpaid order of the user, as the confirm screen creates it. */
	protected JSONObject createOrder() throws Exception {
		return call("orderAppAction_createOrderInfo", "user_id", user.getUserId(), "app_user", user.getAccount(),
				"cn_startname", START, "cn_endname", END, "amount", "4", "tick_total", "1").getJSONObject("rtData");
	}

	/** Pays an order as a provider's notification would. */
	protected JSONObject pay(JSONObject order) throws Exception {
		// Asks the server for a tn for the order on the UPACP channel, then posts that tn to the
		// notify action and returns the notify answer's rtData.
		String tn = call("payAppAction_gaintn", "user_id", user.getUserId(), "order_no", order.getString("order_no"),
				"amount", "4", "real_amount", "4", "pay_channel", "UPACP").getJSONObject("rtData").getString("tn");
		return call("payAppAction_notify", "tn", tn).getJSONObject("rtData");
	}

	/** Runs the main looper, its delayed posts too, until done holds; a bounded wait. */
	protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Runs at most 400 rounds, each moving looper time on by 100 ms and sleeping 10 ms of real
		// time so other threads can post back. The wait is therefore bounded at 40 s of looper
		// time. It ends without failing, so callers assert afterwards.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next screen that activity started, once it has started one. */
	protected static Intent nextStarted(Activity activity) throws InterruptedException {
		idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The rows of a list, without its header and footer rows. */
	protected static int rowCount(ListView list) {
		// The adapter's count includes header and footer views: one header, three rows and one
		// footer give 5 - 1 - 1 = 3. A list with no adapter counts as 0.
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	protected static View row(ListView list, int position) {
		// The position skips the header rows, and a null convertView makes the adapter build a
		// fresh row view.
		return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
