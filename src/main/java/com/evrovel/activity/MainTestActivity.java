/*
 * A timed order-test screen. The start and stop buttons, the chronometer's tick listener and the
 * handler each get this activity. createOrder sends one order of the route saved in the default
 * preferences, and its answer goes to a TestOrderCallback built on the same activity.
 */
package com.evrovel.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Chronometer;
import android.widget.TextView;

import com.common.frame.UIActivity;
import com.evrovel.R;
import com.evrovel.api.CreateOrderRequest;
import com.evrovel.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import llib.activity.TitleBar;
import llib.frame.BaseFrame;

/**
 * Order test of another version: three seconds after the timer starts, an order of the saved
 * route is created, and the answers are counted.
 */
public class MainTestActivity extends UIActivity {

	Chronometer timer;
	TextView testIndexText;
	Handler handler = new MainTestHandler(this);
	/**
	 * Number of test rounds so far, kept on the activity where the helpers given it can reach it.
	 */
	int testCount = 0;
	/**
	 * Starts empty, before any order number is known.
	 */
	String lastOrderNo = "";
	private TitleBar titleBar;

	/**
	 * Creates one order of the saved route.
	 */
	static void createOrder(MainTestActivity activity) {
		// Missing route keys are sent as empty strings, not left out.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		Map<String, String> params = new HashMap<String, String>();
		// The current user must be set before an order is created, because both of its fields are
		// read here.
		params.put("user_id", UserManager.getInstance().getCurrentUser().getUserId());
		params.put("app_user", UserManager.getInstance().getCurrentUser().getAccount());
		params.put("start_station", preferences.getString("start_site_code", ""));
		params.put("end_station", preferences.getString("end_site_code", ""));
		params.put("cn_startname", preferences.getString("start", ""));
		params.put("cn_endname", preferences.getString("end", ""));
		params.put("amount", preferences.getString("price", ""));
		// Each test order is for one ticket, at the saved price.
		params.put("tick_total", "1");
		new CreateOrderRequest(new TestOrderCallback(activity), activity, params).send();
	}

	@Override
	public final BaseFrame createContentView() {
		titleBar = new TitleBar(activity, "下单测试", "");
		titleBar.inflateLayout(R.layout.activity_main_test);
		return titleBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views are looked up only after super.onCreate, because findViewById finds them only
		// once the content view is set.
		timer = (Chronometer) findViewById(R.id.timer);
		timer.setOnChronometerTickListener(new ChronometerTickListener(this));
		testIndexText = (TextView) findViewById(R.id.testIndex);
		findViewById(R.id.btnStart).setOnClickListener(new StartTimerClickListener(this));
		findViewById(R.id.btnStop).setOnClickListener(new StopTimerClickListener(this));
	}
}
