/*
 * Handles the tn request on the check-order screen. It dismisses the progress dialog and toasts
 * the error when the call failed or returned no order; otherwise it passes the order's tn to
 * CheckOrderActivity.startPayment.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.GainPayTnListener;
import com.evrovel.bean.Order;
import com.evrovel.component.ToastUtil;

final class CheckOrderTnCallback
        implements GainPayTnListener {


    final CheckOrderActivity activity;
    private final ProgressDialog dialog;

    CheckOrderTnCallback(CheckOrderActivity checkOrderActivity, ProgressDialog progressDialog) {
        activity = checkOrderActivity;
        dialog = progressDialog;
    }

    @Override
    public final void onResult(boolean isSuccess, Order order, String errMsg) {
        dialog.dismiss();
        // Either failure case stops here, so startPayment only sees a returned order.
        if (!isSuccess || order == null) {
            ToastUtil.show(errMsg);
            return;
        }
        String tn = order.getTn();
        System.out.println("tn=" + tn);
        CheckOrderActivity.startPayment(activity, tn);
    }
}
