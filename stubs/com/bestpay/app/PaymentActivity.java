// Stand-in for the BestPay payment SDK's own payment screen (com.bestpay.app): it checks the
// request and returns the answer in the extra "result", unpaid unless a test set PaymentTask to pay.
package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class PaymentActivity extends Activity {

	static final String EXTRA_PARAMS = "params";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		@SuppressWarnings("unchecked")
		Map<String, String> params = (Map<String, String>) getIntent().getSerializableExtra(EXTRA_PARAMS);
		String answer;
		int code = RESULT_CANCELED;
		if (params == null || isEmpty(params.get("MERCHANTID")) || !isAmount(params.get("AMOUNT"))) {
			answer = "invalid request";
		} else if (PaymentTask.pays) {
			answer = "paid " + params.get("AMOUNT");
			code = RESULT_OK;
		} else {
			answer = "unpaid " + params.get("AMOUNT");
		}
		setResult(code, new Intent().putExtra("result", answer));
		finish();
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	private static boolean isAmount(String s) {
		try {
			return Double.parseDouble(s) > 0;
		} catch (Exception e) {
			return false;
		}
	}
}
