/*
 * Receives the server reply for an order and starts the matching payment path. onResult stores
 * paymentSchema, tn, Parameter and orderNum on the activity, then branches on paymentSchema: UP
 * and UPACP pass tn and mode to com.unionpay.a.a with PayActivity, APMP posts Parameter to the
 * activity's handler for Alipay, and WX sends a WeChat PayReq. A network error or unusable
 * parameters end the flow through activity.returnResult with status fail.
 */
package com.vt.vtpaylib.activity;

import android.os.Message;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.uppay.PayActivity;
import com.vt.vtpaylib.callback.PayCallback;
import com.vt.vtpaylib.util.ParamUtils;
import com.vt.vtpaylib.launcher.PayLauncher;

final class ResponseHandler implements PayCallback {

	final AllPayActivity activity;

	ResponseHandler(AllPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.returnResult("fail", "Network error");
	}

	@Override
	public void onResult(String result) {
		activity.paymentSchema = ParamUtils.getValue(result, "paymentSchema");
		activity.tn = ParamUtils.getValue(result, "tn");
		activity.parameter = ParamUtils.getValue(result, "Parameter");
		activity.orderNum = ParamUtils.getValue(result, "orderNum");

		if (activity.paymentSchema.equals("UP")) {
			// Parameter is itself parsed with getValue, so tn and mode come from the nested up
			// entry, not from the top-level tn.
			String up = ParamUtils.getValue(activity.parameter, "up");
			String tn = ParamUtils.getValue(up, "tn");
			String mode = ParamUtils.getValue(up, "mode");
			// An empty tn is reported as a merchant parameter error instead of launching.
			if (tn.isEmpty()) {
				activity.returnResult("fail", "merchant parameter error");
			} else {
				com.unionpay.a.a(activity, PayActivity.class, tn, mode);
			}

		} else if (activity.paymentSchema.equals("UPACP")) {
			// Same as UP, except that the nested entry is named upacp.
			String up = ParamUtils.getValue(activity.parameter, "upacp");
			String tn = ParamUtils.getValue(up, "tn");
			String mode = ParamUtils.getValue(up, "mode");
			if (tn.isEmpty()) {
				activity.returnResult("fail", "merchant parameter error");
			} else {
				com.unionpay.a.a(activity, PayActivity.class, tn, mode);
			}

		} else if (activity.paymentSchema.equals("APMP")) {
			Message msg = new Message();
			msg.what = 300;
			msg.obj = activity.parameter;
			// A zero delay still queues the work on the handler's thread, where message 300 starts
			// AlipayTask on its own thread.
			activity.handler.sendMessageDelayed(msg, 0);
			
		} else if (activity.paymentSchema.equals("WX")) {
			IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
			if (!AllPayActivity.isWeChatSupported(api)) {
				Toast.makeText(activity.getApplicationContext(),
						"You did not install the WeChat！", Toast.LENGTH_SHORT).show();
				activity.returnResult("fail", "You did not install the WeChat");
			} else {
				// Set to -2 just before the request is sent; startPay resets it to -200 for each
				// new payment.
				PayLauncher.resultCode = -2;
				PayReq req = new PayReq();
				// Only appid is looked up with an & prepended to parameter; the other keys read
				// parameter as is.
				req.appId = AllPayActivity.getQueryValue(
						"&" + activity.parameter, "appid");
				req.partnerId = AllPayActivity.getQueryValue(activity.parameter, "partnerid");
				req.prepayId = AllPayActivity.getQueryValue(activity.parameter, "prepayid");
				req.nonceStr = AllPayActivity.getQueryValue(activity.parameter, "noncestr");
				req.timeStamp = AllPayActivity.getQueryValue(activity.parameter,
						"timestamp");
				req.packageValue = AllPayActivity.getQueryValue(activity.parameter, "package");
				req.sign = AllPayActivity.getQueryValue(activity.parameter, "sign");
				api.sendReq(req);
			}
		} 
	}
}
