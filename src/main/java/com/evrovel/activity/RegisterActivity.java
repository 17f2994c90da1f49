/*
 * Registers a new account with a phone number, a password and an SMS verification code. One
 * RegisterClickListener handles the send-code and register buttons and taps on the code and
 * password fields. The static helpers below do the validation and the network calls. checkAccount,
 * sendCode and register each show a loading dialog and hand it, with the activity, to a callback
 * for QueryAppUserRequest, SendRandomCodeRequest or RegisterRequest. The device token read in
 * onCreate is sent along with the registration.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.common.frame.UIActivity;
import com.common.util.ValidateUtils;
import com.evrovel.R;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;
import com.evrovel.api.QueryAppUserRequest;
import com.evrovel.api.RegisterRequest;
import com.evrovel.api.SendRandomCodeRequest;
import com.evrovel.util.EncryptUtils;
import llib.activity.TitleBar;
import llib.frame.BaseFrame;

import java.util.HashMap;
import java.util.Map;

 /**
  * 注册界面
  *
  */
public class RegisterActivity extends UIActivity{
	
	private TitleBar titleBar;	 
	
	/**
	 * Built in the field initializer, so the listener holds this activity before onCreate runs.
	 */
	View.OnClickListener clickListener = new RegisterClickListener(this);
	Context context;
	
	EditText phoneEdit;
	EditText passwordEdit;
	EditText codeEdit;
	private Button sendCodeButton;
	private Button registerButton;
	
	/**
	 * Filled in onCreate from TelephonyManager.getDeviceId and sent as device_token by register.
	 */
	String deviceToken;
	
	public static void start(Activity pActivity){
		Intent _Intent=new Intent(pActivity, RegisterActivity.class);
		pActivity.startActivity(_Intent);
	}

	/**
	 * 校验手机号码，不正确时提示
	 */
	static boolean isPhoneValid(RegisterActivity activity) {
		// Shows a toast and returns false when ValidateUtils rejects the raw phone text, which is
		// not trimmed here.
		boolean valid;
		if (!ValidateUtils.isMobile(activity.phoneEdit.getText().toString())) {
			ToastUtil.show("请输入正确的手机号码");
			valid = false;
		} else {
			valid = true;
		}
		return valid;
	}

	static void checkAccount(RegisterActivity activity) {
		ProgressDialog proDialog = LoadingDialogs.create(activity.activity);
		proDialog.show();
		Map<String, String> requestMap = new HashMap<String, String>();
		// Concatenating with "" turns the Editable into a String; the phone number is sent
		// untrimmed.
		requestMap.put("app_user", "" + activity.phoneEdit.getText());
		new QueryAppUserRequest(new SmsCodeCallback(activity, proDialog), activity.activity, requestMap).execute();
	}

	static void register(RegisterActivity activity) {
		// The length check runs on the untrimmed text, but the trimmed text is what gets
		// encrypted, so "12345 " passes with 6 characters and sends "12345".
		if (!TextUtils.isEmpty(activity.passwordEdit.getText()) && activity.passwordEdit.getText().toString().length() >= 6) {
			ProgressDialog proDialog = LoadingDialogs.create(activity.activity);
			proDialog.show();
			Map<String, String> requestMap = new HashMap<String, String>();
			requestMap.put("app_user", "" + activity.phoneEdit.getText());
			// User name and email are sent as empty strings at registration.
			requestMap.put("user_name", "");
			// The trimmed password is sent only after EncryptUtils encrypts it.
			requestMap.put("pass_word", EncryptUtils.encrypt(activity.passwordEdit.getText().toString().trim()));
			requestMap.put("device_token", activity.deviceToken);
			requestMap.put("device_type", "12");
			requestMap.put("email", "");
			// The verification code is trimmed before sending; a short password only raises a
			// toast and sends nothing.
			requestMap.put("validateCode", activity.codeEdit.getText().toString().trim());
			new RegisterRequest(new RegisterUserCallback(activity, proDialog), activity.activity, requestMap).execute();
		} else {
			ToastUtil.show("请输入正确的密码");
		}
	}

	static void sendCode(RegisterActivity activity) {
		ProgressDialog proDialog = LoadingDialogs.create(activity.activity);
		proDialog.show();
		Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("app_user", "" + activity.phoneEdit.getText());
		new SendRandomCodeRequest(new SendCodeCallback(activity, proDialog), activity.activity, requestMap).execute();
	}

	/**
	 * 重新启用获取验证码按钮
	 */
	static void resetSendCodeButton(RegisterActivity activity) {
		activity.sendCodeButton.setEnabled(true);
	}

	@Override
	public final BaseFrame createContentView() {
		titleBar = new TitleBar(activity, "手机注册", "");
		titleBar.inflateLayout(R.layout.activity_register);
		return titleBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Needs the telephony service; the id it returns becomes the registration device token.
		deviceToken = ((TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE)).getDeviceId();
		
		phoneEdit = (EditText) findViewById(R.id.etAccount);
		passwordEdit = (EditText) findViewById(R.id.etPsw);
		phoneEdit.setHint("手机号码");
		passwordEdit.setHint("不少于6位数字"); 
		 
		codeEdit = (EditText) findViewById(R.id.etCheckNumber);
		sendCodeButton = (Button) findViewById(R.id.btnCheckNumber);
		registerButton = (Button) findViewById(R.id.btnRegister);
		
		sendCodeButton.setOnClickListener(clickListener);
		registerButton.setOnClickListener(clickListener);
		// The phone input type gives the code field a numeric-style keypad.
		codeEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		// The shared listener also receives taps on the code and password fields, besides the two
		// buttons.
		codeEdit.setOnClickListener(clickListener);
		passwordEdit.setOnClickListener(clickListener);
      	// The password field is watched by PhoneTextWatcher and the code field by
      	// PhoneInputWatcher, each given this activity.
      	passwordEdit.addTextChangedListener(new PhoneTextWatcher(this));
		
      	 codeEdit.addTextChangedListener(new PhoneInputWatcher(this));
		 	
	}
	
	

}
