/*
 * Pays for one order through a web channel. The launch methods put the price, order number, sale
 * activity number and real price in the intent. onCreate reads them back and attaches a
 * PayChannelClickListener to each of the two bank rows. requestPayUrl then sends the order through
 * GainPayTnRequest, with a PayResultCallback that gets the loading dialog.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.common.frame.UIActivity;
import com.evrovel.R;
import com.evrovel.api.GainPayTnRequest;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import llib.activity.TitleBar;
import llib.frame.BaseFrame;

/**
 * Web payment of one order: a row picks the bank, the server answers with the pay page's url.
 */
public class PayActivity extends UIActivity {

	/**
	 * Starts as an empty string and is sent unchanged as the remark parameter. requestPayUrl reads
	 * it at call time, so any value must be set before that call.
	 */
	String remark = "";
	String orderNumber;
	private String price;
	private String saleActivityNo;
	private String realPrice;
	private TitleBar titleBar;

	/**
	 * For example, launch(act, "100", "A1") leads to amount and real_amount "100" and an empty
	 * sale_activity_no.
	 */
	public static void launch(Activity act, String price, String orderNo) {
		launchWithRealPrice(act, price, orderNo, "", price);
	}

	public static void launchWithRealPrice(Activity act, String price, String orderNo,
			String saleActivityNo, String realPrice) {
		Intent intent = new Intent(act, PayActivity.class);
		intent.putExtra("price", price);
		intent.putExtra("orderNo", orderNo);
		intent.putExtra("saleActivityNo", saleActivityNo);
		intent.putExtra("realPrice", realPrice);
		act.startActivity(intent);
	}

	/**
	 * Sends the payment of the order through the web channel, with the bank in remark.
	 */
	static void requestPayUrl(PayActivity activity, String orderNo) {
		ProgressDialog progressDialog = LoadingDialogs.create(activity.activity);
		progressDialog.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", UserManager.getInstance().getCurrentUser().getUserId());
		// Both amount and real_amount carry realPrice.
		params.put("amount", activity.realPrice);
		params.put("pay_channel", "YB");
		params.put("order_no", orderNo);
		params.put("pay_type", "CNY");
		params.put("sale_activity_no", activity.saleActivityNo);
		params.put("real_amount", activity.realPrice);
		params.put("remark", activity.remark);
		new GainPayTnRequest(new PayResultCallback(activity, progressDialog), activity.activity,
				params).send();
	}

	@Override
	public final BaseFrame createContentView() {
		titleBar = new TitleBar(activity, getString(R.string.orders_channel_yb), "");
		titleBar.inflateLayout(R.layout.activity_pay);
		return titleBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		price = getIntent().getStringExtra("price");
		orderNumber = getIntent().getStringExtra("orderNo");
		saleActivityNo = getIntent().getStringExtra("saleActivityNo");
		realPrice = getIntent().getStringExtra("realPrice");
		// Each bank row gets its own instance of the same listener class.
		findViewById(R.id.llICBCPay).setOnClickListener(new PayChannelClickListener(this));
		findViewById(R.id.llYibaoPay).setOnClickListener(new PayChannelClickListener(this));
	}
}
