/*
 * Each request passes through serve, which answers with the set html page first, then a kept file
 * for any non-POST, then the /pay page, and otherwise hands the action to handle, which holds the
 * instance lock as do the payment page and upload steps. An order starts at status "01".
 * payAppAction_gaintn gives it a tn, and either payAppAction_notify or the web pay page, once
 * setWebPays(true) is called, runs paid, which sets "03", a tick_code and a ticket that getTick
 * lists for the user whose token it is given. Logout removes all of that user's tokens.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's HTTP server (IAFCSystem): accounts, SMS codes, orders, payments and
 * tickets kept in memory, answered as {rtCode, rtMessage, rtData, rtListData}. It routes on the
 * last path segment, with or without ".action", whatever host name the app used; other GETs
 * serve the files it keeps (the update package, uploaded avatars). Listens on 127.0.0.1 only.
 * Run: java -cp target/classes:fastjson.jar server.AppServer [port]; the app reaches it with the
 * system property evrovel.host=127.0.0.1:port.
 */
public final class AppServer {
	static final String OK = "00001", FAIL = "00000";
	private final HttpServer http;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>(); // by app_user
	private final Map<String, String> passwords = new HashMap<String, String>(); // app_user -> pass_word
	private final Map<String, String> codes = new HashMap<String, String>(); // app_user -> SMS code
	private final Map<String, String> tokens = new HashMap<String, String>(); // token -> app_user
	private final Map<String, JSONObject> orders = new LinkedHashMap<String, JSONObject>(); // by order_no
	private final Map<String, String> tns = new HashMap<String, String>(); // tn -> order_no
	private final List<JSONObject> tickets = new ArrayList<JSONObject>();
	private final List<JSONObject> suggestions = new ArrayList<JSONObject>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>(); // path -> content
	private final JSONObject version = new JSONObject();
	private final JSONObject saleActivity = new JSONObject();
	private boolean webPays;
	private volatile String page;
	private int serial;

	public AppServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.setExecutor(Executors.newCachedThreadPool());
		http.createContext("/", this::serve);
		publish("1", new byte[64 * 1024]);
		saleActivity.put("activiey_type", "1");
		saleActivity.put("discount_percent", "0.9");
		saleActivity.put("fixAmount", "");
		saleActivity.put("sale_activity_no", "SA0001");
	}

	public static void main(String[] args) throws IOException {
		AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
		System.out.println("stand-in server on http://127.0.0.1:" + server.port()
				+ "/ ; run the app with -Devrovel.host=127.0.0.1:" + server.port());
	}

	/** Starts listening; the system property evrovel.version, when set, is the version it offers. */
	public AppServer start() {
		String offered = System.getProperty("evrovel.version");
		if (offered != null) {
			publish(offered, new byte[64 * 1024]);
		}
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
		((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The SMS code last sent to a number (it is also printed, as the SMS would show it). */
	public synchronized String codeFor(String appUser) {
		return codes.get(appUser);
	}

	/** A test's own call: the web pay page then pays instead of answering unpaid. */
	public synchronized void setWebPays(boolean pays) {
		webPays = pays;
	}

	/** A test's own call: every request is then answered by this html page, as a proxy's error page; null ends it. */
	public void answerWithPage(String html) {
		page = html;
	}

	/** Makes a package the latest version, served at the url that getVersion names. */
	public synchronized void publish(String newVersion, byte[] apk) {
		String url = "download/evrovel-" + newVersion + ".apk";
		files.put(url, apk);
		version.put("version", newVersion);
		version.put("url", url);
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = params(ex);
			String file = fileAt(path);
			if (page != null) {
				send(ex, 200, "text/html;charset=utf-8", page);
			} else if (file != null && !"POST".equals(ex.getRequestMethod())) {
				sendFile(ex, files.get(file));
			} else if (path.endsWith("/pay")) {
				payPage(ex, p.get("tn"));
			} else {
				String action = path.substring(path.lastIndexOf('/') + 1).replace(".action", "");
				send(ex, 200, "application/json;charset=utf-8", handle(action, p).toJSONString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", "" + e);
		}
	}

	private synchronized String fileAt(String path) {
		for (String name : files.keySet()) {
			if (path.endsWith("/" + name)) {
				return name;
			}
		}
		return null;
	}

	synchronized JSONObject handle(String action, Map<String, String> p) {
		String appUser = p.get("app_user");
		JSONObject user = userOf(p);
		if (action.equals("userAppAction_getVersion")) {
			return ok("", version, null);
		} else if (action.equals("userAppAction_queryAppUser")) {
			return users.containsKey(appUser) ? fail("该手机号已注册") : ok("该手机号可以注册", null, null);
		} else if (action.equals("userAppAction_sendRandomCode")) {
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(appUser, code);
			System.out.println("SMS to " + appUser + ": code " + code);
			return ok("验证码已发送", null, null);
		} else if (action.equals("userAppAction_register")) {
			if (users.containsKey(appUser)) {
				return fail("该手机号已注册");
			}
			if (!takeCode(appUser, p.get("validateCode"))) {
				return fail("验证码错误");
			}
			user = new JSONObject();
			user.put("user_id", "" + (1000 + users.size()));
			user.put("app_user", appUser);
			user.put("name", p.get("user_name"));
			user.put("email", p.get("email"));
			user.put("device_token", p.get("device_token"));
			user.put("device_type", p.get("device_type"));
			users.put(appUser, user);
			passwords.put(appUser, p.get("pass_word"));
			return ok("注册成功", user, null);
		} else if (action.equals("userAppAction_login")) {
			if (!users.containsKey(appUser) || !passwords.get(appUser).equals(p.get("pass_word"))) {
				return fail("账号或密码错误");
			}
			String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
			tokens.put(token, appUser);
			JSONObject reply = (JSONObject) users.get(appUser).clone();
			reply.put("rtCode", token); // User keeps the token in its field bound to "rtCode"
			return ok("登录成功", reply, null);
		} else if (action.equals("userAppAction_findPassWord")) {
			if (!users.containsKey(appUser)) {
				return fail("该手机号未注册");
			}
			if (!takeCode(appUser, p.get("validateCode"))) {
				return fail("验证码错误");
			}
			passwords.put(appUser, p.get("pass_word"));
			return ok("密码已重置", null, null);
		} else if (action.equals("updMember")) {
			user = users.get(tokens.get(p.get("token")));
			if (user == null || !user.getString("user_id").equals(p.get("member"))) {
				return fail("请重新登录");
			}
			user.put("name", p.get("name"));
			user.put("phone", p.get("phone"));
			user.put("sex", p.get("gender"));
			user.put("email", p.get("email"));
			return ok("修改成功", null, null);
		} else if (action.equals("getTick")) {
			user = users.get(tokens.get(p.get("member")));
			if (user == null) {
				return fail("请重新登录");
			}
			List<JSONObject> own = new ArrayList<JSONObject>();
			for (JSONObject t : tickets) {
				if (orders.get(t.getString("order_no")).getString("user_id").equals(user.getString("user_id"))) {
					own.add(0, t);
				}
			}
			return ok("", page(own, p.get("pageIndex"), p.get("pageSize")), null);
		} else if (action.equals("payAppAction_payParams") || action.equals("payAppAction_notify")) {
			JSONObject order = orders.get(tns.get(p.get("tn")));
			if (order == null) {
				return fail("交易流水号不存在");
			}
			if (action.equals("payAppAction_notify") && "01".equals(order.getString("status"))) {
				paid(order);
			}
			return ok("", action.equals("payAppAction_payParams") ? payParams(order) : order, null);
		}
		if (user == null) {
			return fail("用户不存在");
		}
		JSONObject order = orders.get(p.get("order_no"));
		if (order != null && !order.getString("user_id").equals(user.getString("user_id"))) {
			order = null;
		}
		if (action.equals("userAppAction_modifyPassWord")) {
			String old = p.containsKey("old_pass_word") ? p.get("old_pass_word") : p.get("old_password");
			String now = p.containsKey("new_pass_word") ? p.get("new_pass_word") : p.get("pass_word");
			if (!passwords.get(user.getString("app_user")).equals(old) || now == null) {
				return fail("原密码错误");
			}
			passwords.put(user.getString("app_user"), now);
			return ok("密码已修改", null, null);
		} else if (action.equals("userAppAction_logout")) {
			tokens.values().removeIf(user.getString("app_user")::equals);
			return ok("已退出", null, null);
		} else if (action.equals("userAppAction_queryUser")) {
			return ok("", user, null);
		} else if (action.equals("userAppAction_updateAppUser")) {
			user.put("email", p.get("email"));
			user.put("name", p.get("user_name"));
			user.put("sex", p.get("sex"));
			user.put("idcard", p.get("idcard"));
			return ok("修改成功", null, null);
		} else if (action.equals("userAppAction_updateAppUserImg")) {
			String img = p.get("@file");
			if (img == null) {
				return fail("没有上传图片");
			}
			user.put("user_img", img);
			return ok("上传成功", user, null);
		} else if (action.equals("userAppAction_submitUserSuggest")) {
			JSONObject s = new JSONObject();
			s.put("user_id", user.getString("user_id"));
			s.put("memo", p.get("memo"));
			suggestions.add(s);
			return ok("提交成功", null, null);
		} else if (action.equals("orderAppAction_createOrderInfo")) {
			order = new JSONObject();
			order.putAll(p);
			order.remove("@host");
			order.put("user_id", user.getString("user_id"));
			order.put("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial));
			order.put("status", "01");
			order.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			orders.put(order.getString("order_no"), order);
			return ok("订单已生成", order, null);
		} else if (action.equals("orderAppAction_gainActivity")) {
			return ok("", saleActivity, null);
		} else if (action.equals("payAppAction_gaintn")) {
			if (order == null || !"01".equals(order.getString("status"))) {
				return fail("订单不存在或已支付");
			}
			for (String key : new String[] { "pay_channel", "pay_type", "sale_activity_no",
					"discount_amount", "real_amount" }) {
				order.put(key, p.get(key));
			}
			String tn = String.format("%018d", Math.abs(random.nextLong()) % 1000000000000000000L);
			tns.put(tn, order.getString("order_no"));
			order.put("tn", tn);
			order.put("payurl", "http://" + p.get("@host") + "/IAFCSystem/pay?tn=" + tn);
			return ok("", order, null);
		} else if (action.equals("orderAppAction_gainTickCode")) {
			if (order == null || order.getString("tick_code") == null) {
				return fail("订单未支付");
			}
			return ok("", order, null);
		} else if (action.equals("orderAppAction_queryOderInfo")) {
			List<JSONObject> own = new ArrayList<JSONObject>();
			String status = p.get("status"), begin = p.get("begin_time"), end = p.get("end_time");
			for (JSONObject o : orders.values()) {
				String time = o.getString("createtime");
				if (o.getString("user_id").equals(user.getString("user_id"))
						&& (empty(status) || status.equals(o.getString("status")))
						&& (empty(begin) || time.compareTo(begin) >= 0) && (empty(end) || time.compareTo(end) <= 0)) {
					own.add(0, o);
				}
			}
			return ok("", null, page(own, p.get("current_page"), p.get("page_size")));
		} else if (action.equals("orderAppAction_deleteOrderInfo")) {
			if (order == null || !"01".equals(order.getString("status"))) {
				return fail("只能删除未支付的订单");
			}
			orders.remove(order.getString("order_no"));
			return ok("删除成功", null, null);
		}
		return fail("未知请求: " + action);
	}

	/** The payment parameters of an order's tn, in the form the payment library reads for its channel. */
	private static JSONObject payParams(JSONObject order) {
		String tn = order.getString("tn"), channel = order.getString("pay_channel");
		JSONObject params = new JSONObject();
		params.put("paymentSchema", channel);
		params.put("tn", tn);
		params.put("orderNum", order.getString("order_no"));
		if ("APMP".equals(channel)) {
			params.put("Parameter", "partner=\"iafc\"&out_trade_no=\"" + tn + "\"&total_fee=\"" + order.getString("real_amount") + "\"");
		} else if ("WX".equals(channel)) {
			params.put("Parameter", "appid=iafc&partnerid=iafc&prepayid=" + tn + "&noncestr=" + order.getString("order_no")
					+ "&timestamp=" + System.currentTimeMillis() / 1000 + "&package=Sign=WXPay&sign=" + tn);
		} else {
			JSONObject up = new JSONObject();
			up.put("tn", tn);
			up.put("mode", "01");
			params.put("Parameter", new JSONObject().fluentPut(String.valueOf(channel).toLowerCase(), up));
		}
		return params;
	}

	/** What a payment provider's notification does: the order is paid and gets its ticket. */
	private void paid(JSONObject order) {
		order.put("status", "03");
		order.put("tick_code", String.format("%016d", Math.abs(random.nextLong()) % 10000000000000000L));
		JSONObject ticket = new JSONObject();
		ticket.put("id", "" + (tickets.size() + 1));
		ticket.put("tick_code", order.getString("tick_code"));
		ticket.put("order_no", order.getString("order_no"));
		ticket.put("total", order.getString("real_amount"));
		ticket.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		tickets.add(ticket);
	}

	/** The bank's web pay page: unpaid, unless a test has set it to pay. */
	private void payPage(HttpExchange ex, String tn) throws IOException {
		JSONObject order;
		synchronized (this) {
			order = orders.get(tns.get(tn));
			if (order == null || !webPays) {
				send(ex, 200, "text/html;charset=utf-8", "<html><body>"
						+ (order == null ? "no such payment" : "unpaid: " + order.getString("real_amount")) + "</body></html>");
				return;
			}
			if ("01".equals(order.getString("status"))) {
				paid(order);
			}
		}
		ex.getResponseHeaders().set("Location", "http://" + ex.getRequestHeaders().getFirst("Host")
				+ "/?startActivity&ticket_code=" + order.getString("tick_code") + "&order_no=" + order.getString("order_no")
				+ "&status=" + order.getString("status") + "&amount=" + order.getString("amount")
				+ "&real_amount=" + order.getString("real_amount"));
		send(ex, 302, "text/plain", "");
	}

	private boolean takeCode(String appUser, String code) {
		return code != null && code.equals(codes.get(appUser)) && codes.remove(appUser) != null;
	}

	private JSONObject userOf(Map<String, String> p) {
		if (p.get("user_id") != null) {
			for (JSONObject u : users.values()) {
				if (u.getString("user_id").equals(p.get("user_id"))) {
					return u;
				}
			}
			return null;
		}
		return users.get(p.get("app_user"));
	}

	private static boolean empty(String s) {
		return s == null || s.length() == 0;
	}

	private static JSONArray page(List<JSONObject> all, String index, String size) {
		int n = empty(size) ? all.size() : Integer.parseInt(size);
		int from = (empty(index) ? 0 : Integer.parseInt(index) - 1) * n;
		return new JSONArray(new ArrayList<Object>(all.subList(Math.min(from, all.size()), Math.min(from + n, all.size()))));
	}

	private static JSONObject ok(String message, Object data, JSONArray list) {
		JSONObject reply = fail(message);
		reply.put("rtCode", OK);
		if (data != null) {
			reply.put("rtData", data);
		}
		if (list != null) {
			reply.put("rtListData", list);
		}
		return reply;
	}

	private static JSONObject fail(String message) {
		JSONObject reply = new JSONObject();
		reply.put("rtCode", FAIL);
		reply.put("rtMessage", message);
		return reply;
	}

	/** Query, url-encoded form and multipart fields; an uploaded file is kept, its path under "@file". */
	private Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		p.put("@host", ex.getRequestHeaders().getFirst("Host"));
		decode(ex.getRequestURI().getRawQuery(), p);
		byte[] body = readAll(ex.getRequestBody());
		String type = "" + ex.getRequestHeaders().getFirst("Content-Type");
		if (!type.startsWith("multipart/")) {
			decode(new String(body, "ISO-8859-1"), p);
			return p;
		}
		String all = new String(body, "ISO-8859-1");
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
		for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String head = part.substring(0, split);
			String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
			String name = attribute(head, "name");
			String fileName = attribute(head, "filename");
			if (fileName == null) {
				p.put(name, new String(value.getBytes("ISO-8859-1"), "utf-8"));
			} else {
				synchronized (this) {
					String path = "upload/" + (++serial) + fileName.substring(Math.max(0, fileName.lastIndexOf('.')));
					files.put(path, value.getBytes("ISO-8859-1"));
					p.put("@file", path);
				}
			}
		}
		return p;
	}

	private static String attribute(String head, String name) {
		int at = head.indexOf(" " + name + "=\"");
		return at < 0 ? null : head.substring(at + name.length() + 3, head.indexOf('"', at + name.length() + 3));
	}

	private static void decode(String form, Map<String, String> p) throws IOException {
		if (empty(form)) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
			}
		}
	}

	/** A file, whole or the "Range: bytes=a-b" part the download threads ask for; HEAD gives its length. */
	private static void sendFile(HttpExchange ex, byte[] data) throws IOException {
		String range = ex.getRequestHeaders().getFirst("Range");
		int from = 0, to = data.length - 1, code = 200;
		if (range != null && range.startsWith("bytes=")) {
			String[] r = range.substring(6).split("-", 2);
			from = Integer.parseInt(r[0]);
			to = r[1].isEmpty() ? to : Math.min(to, Integer.parseInt(r[1]));
			code = 206;
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
		}
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		if ("HEAD".equals(ex.getRequestMethod())) {
			ex.getResponseHeaders().set("Content-Length", "" + data.length);
			ex.sendResponseHeaders(200, -1);
			ex.close();
			return;
		}
		ex.sendResponseHeaders(code, to - from + 1 > 0 ? to - from + 1 : -1);
		OutputStream out = ex.getResponseBody();
		out.write(data, from, Math.max(0, to - from + 1));
		out.close();
	}

	private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
		byte[] bytes = text.getBytes("utf-8");
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length > 0 ? bytes.length : -1);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
