/*
 * Runs a test screen for the Bestpay payment plugin. onCreate fills the form, puts placeholder
 * merchant credentials into the inputs and into the static PayConfig.merchantKey, and wires two
 * spinners and two buttons to listener classes that each receive this activity. Those listener
 * classes sit in this package, so they can read and change the package-access view and flag fields
 * declared here. onActivityResult shows any returned result text.
 */
package com.evrovel.bestpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.bestpay.app.PaymentTask;
import com.evrovel.R;

import java.util.Hashtable;

/**
 * 天翼账户测试所需
 * 
 * 
 */
public class TestMainActivity extends Activity {
	private static final String[] spinnerItems = { "0", "1" };
	Button rechargeButton;
	EditText merchantIdInput;// 商户号
	EditText merchantPwdInput;// 商户密码
	EditText accountIdInput;// 充值的卡号
	EditText amountInput;// 充值金额
	EditText merchantNameInput;// 商户名称
	EditText merchantPhoneInput;
	EditText billTypeInput;// 账单类型
	EditText userAccountInput;// 客户账号
	Spinner payTypeSpinner;
	Spinner pluginTypeSpinner;
	ViewGroup billPayLayout;
	boolean busy = false;
	private Context context;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is logged; when data is present its result extra is shown as a long
		// toast using context, which onCreate has set by then.
		Log.i("========", resultCode + "");
		if (data != null) {
			Toast.makeText(context, data.getExtras().getString("result"),
					Toast.LENGTH_LONG).show();

		}

	}

	private final boolean ready = true;
	/**
	 * Built during field initialization, before onCreate runs, with this activity as its argument.
	 */
	PaymentTask paymentTask = new PaymentTask(this);

	/**
	 * paramsTable, busy and pending are not touched in this class; any class in this package, such
	 * as the listeners, can read or change them.
	 */
	Hashtable<String, String> paramsTable = new Hashtable<String, String>();
	boolean pending = false;
	final Handler handler = new PayHandler(this);

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		setContentView(R.layout.test_activity_main);
		context = this;
		merchantIdInput = (EditText) findViewById(R.id.merchant_id);
		merchantPwdInput = (EditText) findViewById(R.id.merchant_pwd);
		merchantNameInput = (EditText) findViewById(R.id.et_merchant);
		rechargeButton = (Button) findViewById(R.id.rechageBtnView);

		merchantIdInput.setText("YOUR_MERCHANT_ID");
		merchantPwdInput.setText("YOUR_MERCHANT_PASSWORD");
		// merchantKey is static, so this value is seen by any code reading PayConfig in the
		// process, not only this screen.
		PayConfig.merchantKey = "YOUR_MERCHANT_KEY";

		accountIdInput = (EditText) findViewById(R.id.account_id);
		amountInput = (EditText) findViewById(R.id.amount);
		payTypeSpinner = (Spinner) findViewById(R.id.pay_type);
		billPayLayout = (LinearLayout) findViewById(R.id.bill_pay_layout);
		ArrayAdapter<String> payTypeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinnerItems);
		payTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		payTypeSpinner.setAdapter(payTypeAdapter);
		// Both spinners share the same two-item array, so each offers "0" and "1"; the selection
		// goes to its own listener.
		payTypeSpinner.setOnItemSelectedListener(new PayTypeSelectedListener(this));
		pluginTypeSpinner = (Spinner) findViewById(R.id.bestpay_plugin_type_spinner);
		ArrayAdapter<String> pluginTypeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinnerItems);
		pluginTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pluginTypeSpinner.setAdapter(pluginTypeAdapter);
		pluginTypeSpinner.setOnItemSelectedListener(new PluginTypeSelectedListener(this));
		billTypeInput = (EditText) findViewById(R.id.bill_type);
		userAccountInput = (EditText) findViewById(R.id.userAcount);
		merchantPhoneInput = (EditText) findViewById(R.id.merchant_phone);
		rechargeButton.setOnClickListener(new RechargeClickListener(this));
		findViewById(R.id.payBtnView).setOnClickListener(new PayClickListener(this));
	}

}
