/*
 * Handles the result of creating an order on the check-order screen. On success with an order, it
 * records the order number on the activity and in shared preferences, saves the route to the
 * activity's route store, and shows the number. Otherwise it closes the screen. The progress
 * dialog is dismissed first, and the message is toasted in both cases.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.OrderCallback;
import com.evrovel.bean.Order;
import com.evrovel.component.ToastUtil;
import com.evrovel.model.RouteInfo;

final class CheckOrderOrderCallback
        implements OrderCallback {

    final CheckOrderActivity activity;
    private final ProgressDialog dialog;


    CheckOrderOrderCallback(CheckOrderActivity checkOrderActivity, ProgressDialog progressDialog) {
        activity = checkOrderActivity;
        dialog = progressDialog;
    }

    @Override
    public final void onResult(boolean isSuccess, Order order, String msg) {
        dialog.dismiss();
        if (isSuccess && order != null) {
            activity.orderNo = order.getOrder_no();
            activity.preferencesEditor.putString("orderNmuber", activity.orderNo);
            // commit writes synchronously, so the number under "orderNmuber" is stored before the
            // route is saved.
            activity.preferencesEditor.commit();
            RouteInfo info = new RouteInfo();
            info.setAmount(activity.price);
            info.setStartStationName(activity.startStation);
            info.setEndStationName(activity.endStation);
            info.setStartStationCode(activity.startSite);
            info.setEndStationCode(activity.endSite);
            info.setStartLine(activity.startLine);
            info.setEndLine(activity.endLine);
            activity.routeDao.save(info);
            activity.orderNumView.setText(activity.orderNo);
            System.out.println((new StringBuilder("orderNmuber0=")).append(activity.orderNo).append(",arg0=").append(order.toString()).toString());
        } else {
            activity.finish();
        }
        ToastUtil.show(msg);
    }
}
