package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.GainPayTnListener;
import com.evrovel.api.PayCallback;
import com.evrovel.bean.Order;
import com.evrovel.component.ToastUtil;

final class PayResultCallback implements PayCallback, GainPayTnListener
{
  final PayActivity activity;
  private final ProgressDialog progressDialog;
  
  PayResultCallback(PayActivity paramPayActivity, ProgressDialog paramProgressDialog)
  {
      this.activity = paramPayActivity;
      this.progressDialog = paramProgressDialog;
  }
  
  @Override
  public final void onPayResult(boolean paramBoolean, Order paramOrder, String paramString)
  {
      this.progressDialog.dismiss();
      if (paramBoolean)
      {
        WebActivity.start(this.activity.activity, "支付", paramOrder.getPayurl());
        return;
      }
      ToastUtil.show(paramString);
  }

  @Override
  public final void onResult(boolean paramBoolean, Order paramOrder, String paramString)
  {
      onPayResult(paramBoolean, paramOrder, paramString);
  }
}
