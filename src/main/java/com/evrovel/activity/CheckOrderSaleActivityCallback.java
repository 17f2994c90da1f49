/*
 * Chooses the amount to pay once the sale-activity lookup answers. Type "1" pays price times
 * discount_percent, type "2" pays the fixed amount, and anything else pays the full price. Pay
 * type "YB" opens PayActivity, and other pay types go to CheckOrderActivity.submitPayment. Each
 * path ends with an explicit return, so only one payment step runs.
 */
package com.evrovel.activity;

import com.evrovel.api.GainActivityListener;
import com.evrovel.bean.TickActivity;
import com.evrovel.component.ToastUtil;

final class CheckOrderSaleActivityCallback
        implements GainActivityListener {

    final CheckOrderActivity activity;
    private final String payType;

    CheckOrderSaleActivityCallback(CheckOrderActivity checkOrderActivity, String payType) {
        activity = checkOrderActivity;
        this.payType = payType;
    }

    @Override
    public final void onResult(boolean isSuccess, TickActivity tickActiv, String errMsg) {
        // A failed lookup only shows the error. A non-null tickActiv is still applied below.
        if (!isSuccess) {
            ToastUtil.show(errMsg);
        }
        if (tickActiv != null) {
            String activityType = tickActiv.getActiviey_type();
            ToastUtil.show(activityType);
            if ("1".equals(activityType)) {
                // activity.price and discount_percent must parse as floats, or parseFloat throws
                // NumberFormatException.
                Float price = Float.parseFloat(activity.price);
                Float discount = Float.parseFloat(tickActiv.getDiscount_percent());
                // Rounded to cents. Example: price 25 with discount 0.85 gives 2125 hundredths,
                // which is 21.25.
                Float realPrice = Float.valueOf(Math.round(price.floatValue() * discount.floatValue() * 100) / 100f);
                if ("YB".equals(payType)) {
                    PayActivity.launchWithRealPrice(activity.activity, activity.price, activity.orderNo, tickActiv.getSale_activity_no(), Float.toString(realPrice.floatValue()));
                    return;
                } else {
                    CheckOrderActivity.submitPayment(activity, payType, Float.toString(realPrice.floatValue()), tickActiv.getSale_activity_no());
                    return;
                }
            }
            if ("2".equals(activityType)) {
                if ("YB".equals(payType)) {
                    PayActivity.launchWithRealPrice(activity.activity, activity.price, activity.orderNo, tickActiv.getSale_activity_no(), tickActiv.getFixAmount());
                    return;
                } else {
                    CheckOrderActivity.submitPayment(activity, payType, tickActiv.getFixAmount(), tickActiv.getSale_activity_no());
                    return;
                }
            }
        }
        // No sale activity, or the lookup failed: the order is paid at its full price.
        if ("YB".equals(payType)) {
            PayActivity.launch(activity.activity, activity.price, activity.orderNo);
            return;
        } else {
            // Also reached when tickActiv has a type other than "1" or "2". Its sale number is
            // sent then, and an empty string is sent when there is none.
            CheckOrderActivity.submitPayment(activity, payType, activity.price, tickActiv == null ? "" : tickActiv.getSale_activity_no());
            return;
        }
    }
}
