/*
 * Handles the pay request's outcome for both PayCallback and GainPayTnListener, which share one
 * path because onResult forwards to onPayResult. The progress dialog is dismissed first; on
 * success the order's pay URL opens in the web screen, and otherwise the message is shown as a
 * toast.
 */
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
  
  PayResultCallback(PayActivity activity, ProgressDialog progressDialog)
  {
      this.activity = activity;
      this.progressDialog = progressDialog;
  }
  
  @Override
  public final void onPayResult(boolean success, Order order, String message)
  {
      this.progressDialog.dismiss();
      if (success)
      {
        WebActivity.start(this.activity.activity, "支付", order.getPayurl());
        return;
      }
      ToastUtil.show(message);
  }

  @Override
  public final void onResult(boolean success, Order order, String message)
  {
      onPayResult(success, order, message);
  }
}
