package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrovel.R;
import com.evrovel.bean.Order;
import com.evrovel.model.RouteInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.vt.vtpaylib.activity.AllPayActivity;
import com.vt.vtpaylib.launcher.PayLauncher;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** From a route with a price to the ticket: buy, confirm, the pay channels and the ticket. */
@RunWith(RobolectricTestRunner.class)
public class BuyAndPayTest extends OrdersTestSupport {
	private String payResult;

	/** The confirm screen, opened from the buy screen, once its new order is there. */
	private CheckOrderActivity confirm() throws Exception {
		BuyTicketActivity buy = open(BuyTicketActivity.class, new Intent());
		buy.findViewById(R.id.btnBuy).performClick();
		CheckOrderActivity check = open(CheckOrderActivity.class, nextStarted(buy));
		idleUntil(() -> !check.orderNo.isEmpty() && check.realPriceView.getText().length() > 0);
		return check;
	}

	/** Picks a channel and plays the payment screens as the user meets them; the ticket screen or null. */
	private Intent payWith(CheckOrderActivity check, int row) throws Exception {
		check.findViewById(row).performClick();
		Intent payIntent = nextStarted(check);
		assertEquals(AllPayActivity.class.getName(), payIntent.getComponent().getClassName());
		ActivityController<AllPayActivity> payScreen = Robolectric.buildActivity(AllPayActivity.class, payIntent).setup();
		AllPayActivity pay = payScreen.get();
		idleUntil(() -> pay.isFinishing() || shadowOf(pay).peekNextStartedActivity() != null || PayLauncher.resultPending);
		if (!pay.isFinishing() && PayLauncher.resultPending) {
			// WeChat has answered: the user is back in the app.
			payScreen.pause().resume();
			idleUntil(pay::isFinishing);
		} else if (!pay.isFinishing()) {
			Intent sdkIntent = shadowOf(pay).getNextStartedActivity();
			Activity sdk = open(com.unionpay.uppay.PayActivity.class, sdkIntent);
			shadowOf(pay).receiveResult(sdkIntent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
			idleUntil(pay::isFinishing);
		}
		payResult = shadowOf(pay).getResultIntent().getStringExtra("pay_result");
		shadowOf(check).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		idleUntil(() -> check.isFinishing() || shadowOf(check).peekNextStartedActivity() != null);
		return shadowOf(check).getNextStartedActivity();
	}

	@Test
	public void buyOpensTheConfirmScreenWithANewOrderAndTheSalePrice() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("end", "西山").commit();
		CheckOrderActivity check = confirm();
		JSONObject order = call("orderAppAction_gainTickCode", "user_id", user.getUserId(), "order_no", check.orderNo);
		assertEquals("订单未支付", order.getString("rtMessage"));
		assertEquals(check.orderNo, ((TextView) check.findViewById(R.id.order_num)).getText().toString());
		// The server's sale activity takes 10 % off the fare of the route, 6 yuan.
		assertEquals("¥5.4", check.realPriceView.getText().toString());
		// the new order's route is stored with its stations' codes and lines
		RouteInfo stored = (RouteInfo) check.lineDao.loadAll().get(0);
		assertEquals("0101", stored.getStartStationCode());
		assertEquals("0105", stored.getEndStationCode());
		assertEquals("01", stored.getEndLine());
		check.findViewById(R.id.llalipay).performClick();
		nextStarted(check);
		order = call("orderAppAction_queryOderInfo", "user_id", user.getUserId()).getJSONArray("rtListData").getJSONObject(0);
		assertEquals("5.4", order.getString("real_amount"));
		assertEquals("0.6", order.getString("discount_amount"));
	}

	@Test
	public void theBuyScreenShowsTheRouteAndSavesItAsAFavourite() throws Exception {
		BuyTicketActivity buy = open(BuyTicketActivity.class, new Intent());
		assertEquals("Dongmen", ((TextView) buy.findViewById(R.id.start_station_pinyin)).getText().toString());
		buy.findViewById(R.id.favorite).performClick();
		List<RouteInfo> favourites = buy.lineDao.query("IsFavoritte = ?", new String[] { "1" });
		assertEquals(1, favourites.size());
		assertEquals(END, favourites.get(0).getEndStationName());
		assertEquals("4", favourites.get(0).getAmount());
	}

	@Test
	public void unpaidChannelsEndTheConfirmScreenWithoutATicket() throws Exception {
		// UnionPay's and Alipay's screens answer cancel; WeChat counts as not installed.
		int[] rows = { R.id.llchinaunion, R.id.llalipay, R.id.llweichat };
		String[] results = { "cancel", "cancel", "fail" };
		for (int i = 0; i < rows.length; i++) {
			CheckOrderActivity check = confirm();
			assertNull(payWith(check, rows[i]));
			assertEquals(results[i], payResult);
			assertTrue(check.isFinishing());
			assertEquals("订单未支付", call("orderAppAction_gainTickCode", "user_id", user.getUserId(),
					"order_no", check.orderNo).getString("rtMessage"));
		}
	}

	@Test
	public void aPaidUnionPayOrWeChatShowsTheQrCodeOfTheServersTicketCode() throws Exception {
		com.unionpay.a.notifyUrl = url("payAppAction_notify?tn=");
		com.tencent.mm.sdk.openapi.IWXAPI.notifyUrl = com.unionpay.a.notifyUrl;
		for (int row : new int[] { R.id.llchinaunion, R.id.llweichat }) {
			paidShowsTheQrCodeOfTheServersTicketCode(row);
		}
	}

	private void paidShowsTheQrCodeOfTheServersTicketCode(int row) throws Exception {
		CheckOrderActivity check = confirm();
		Intent ticket = payWith(check, row);
		assertEquals(PickTicketActivity.class.getName(), ticket.getComponent().getClassName());
		String tickCode = call("orderAppAction_gainTickCode", "user_id", user.getUserId(), "order_no", check.orderNo)
				.getJSONObject("rtData").getString("tick_code");
		assertEquals(tickCode, ((Order) ticket.getSerializableExtra("ser_key_order")).getTick_code());
		PickTicketActivity pick = open(PickTicketActivity.class, ticket);
		assertEquals("自动取票码：" + tickCode, ((TextView) pick.findViewById(R.id.tvSn)).getText().toString());
		Bitmap qr = ((BitmapDrawable) ((ImageView) pick.findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
		assertEquals(tickCode, new QRCodeReader().decode(image).getText());
	}

	@Test
	public void aFailedSaleLookupStillLeadsToThePayment() throws Exception {
		CheckOrderActivity check = confirm();
		// the connection is lost before the user picks a channel
		server.stop();
		check.findViewById(R.id.llyb).performClick();
		assertEquals(PayActivity.class.getName(), nextStarted(check).getComponent().getClassName());
	}

	@Test
	public void aTnTheServerDoesNotKnowEndsThePaymentAsFailed() throws Exception {
		AllPayActivity pay = open(AllPayActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AllPayActivity.class).putExtra("tn", "0"));
		idleUntil(pay::isFinishing);
		assertEquals(200, shadowOf(pay).getResultCode());
		assertEquals("fail", shadowOf(pay).getResultIntent().getStringExtra("pay_result"));
	}

	@Test
	public void theWebChannelOpensThePayPageAndItsReturnOpensTheTicket() throws Exception {
		BuyTicketActivity buy = open(BuyTicketActivity.class, new Intent());
		CheckOrderActivity check = confirm();
		check.findViewById(R.id.llyb).performClick();
		PayActivity pay = open(PayActivity.class, nextStarted(check));
		pay.findViewById(R.id.llYibaoPay).performClick();
		Intent webIntent = nextStarted(pay);
		WebActivity web = open(WebActivity.class, webIntent);
		WebView webView = find(web.getWindow().getDecorView(), WebView.class);
		assertEquals(webIntent.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
		assertTrue(webIntent.getStringExtra("url").contains("/pay?tn="));

		// The bank's page, set to pay, sends the browser to the app's return address.
		server.setWebPays(true);
		HttpURLConnection page = (HttpURLConnection) new URL(webIntent.getStringExtra("url")).openConnection();
		page.setInstanceFollowRedirects(false);
		String back = page.getHeaderField("Location");
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back);
		Intent ticket = nextStarted(web);
		Order order = (Order) ticket.getSerializableExtra("ser_key_order");
		assertEquals(check.orderNo, order.getOrder_no());
		assertNotNull(order.getTick_code());
		assertTrue(web.isFinishing());
		assertTrue(buy.isFinishing());
	}

	static <V extends View> V find(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				V found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
