package com.vt.vtpaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.network.BaseRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.vt.vtpaylib.callback.PayCallback;
import com.vt.vtpaylib.launcher.PayLauncher;
import com.vt.vtpaylib.util.ParamUtils;

import org.apache.http.Header;

/**
 * Pays the order of the "tn" extra: asks the server for its payment parameters, hands them to the
 * channel's SDK and returns the outcome as result 200 with the extra "pay_result".
 */
public class AllPayActivity extends Activity {

	String paymentSchema = "";
	String tn = "";
	String parameter = "";
	String orderNum = "";
	final PayHandler handler = new PayHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tn = getIntent().getStringExtra("tn");
		final PayCallback callback = new ResponseHandler(this);
		RequestParams params = new RequestParams();
		params.add("tn", tn);
		new AsyncHttpClient().post(
				BaseRequest.host("http://server.example/IAFCSystem/iafc/") + "payAppAction_payParams",
				params, new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int status, Header[] headers, String body) {
						if ("00001".equals(ParamUtils.getValue(body, "rtCode"))) {
							callback.onResult(ParamUtils.getValue(body, "rtData"));
						} else {
							callback.onError();
						}
					}

					@Override
					public void onFailure(int status, Header[] headers, String body, Throwable error) {
						callback.onError();
					}
				});
	}

	/**
	 * Relays the UnionPay screen's answer.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String result = data == null ? null : data.getStringExtra("pay_result");
		returnResult(result == null ? "cancel" : result, "");
	}

	/**
	 * Relays WeChat's answer, which its callback left in PayLauncher, when the app is shown again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (PayLauncher.resultPending) {
			PayLauncher.resultPending = false;
			returnResult(PayLauncher.resultCode == 0 ? "success" : "cancel", "");
		}
	}

	/**
	 * Ends this screen with result 200; callable from any thread.
	 */
	final void returnResult(final String status, final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent data = new Intent();
				data.putExtra("pay_result", status);
				data.putExtra("msg", msg);
				setResult(200, data);
				finish();
			}
		});
	}

	static boolean isWeChatSupported(IWXAPI api) {
		return api.isWXAppInstalled() && api.isWXAppSupportAPI();
	}

	/**
	 * The value of key in a query text "a=1&b=2", "" when it is missing.
	 */
	static String getQueryValue(String query, String key) {
		for (String pair : query.split("&")) {
			if (pair.startsWith(key + "=")) {
				return pair.substring(key.length() + 1);
			}
		}
		return "";
	}
}
