// Stand-in for the UnionPay SDK's pay screen: answers "cancel" unless a test has set
// com.unionpay.a.notifyUrl, then reports the payment of the tn there and answers "success".
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.a;

public class PayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String tn = getIntent().getStringExtra("tn");
		boolean paid = a.notifyUrl != null && tn != null && a.report(a.notifyUrl, tn);
		Intent data = new Intent();
		data.putExtra("pay_result", paid ? "success" : "cancel");
		setResult(RESULT_OK, data);
		finish();
	}
}
