/*
 * Shows the payable price on the check-order screen once the sale activity lookup returns.
 */
package com.evrovel.activity;

import com.evrovel.api.GainActivityListener;
import com.evrovel.bean.TickActivity;
import com.evrovel.component.ToastUtil;

final class CheckOrderPriceCallback
        implements GainActivityListener {

    final CheckOrderActivity activity;

    CheckOrderPriceCallback(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onResult(boolean isSuccess, TickActivity tickActiv, String errMsg) {
        if (!isSuccess) {
            ToastUtil.show(errMsg);
        }
        // A failed lookup still falls through here if an activity came back. With none, the price
        // view is left as it was.
        if (tickActiv != null) {
            String activityType = tickActiv.getActiviey_type();
            ToastUtil.show(activityType);
            if ("1".equals(activityType)) {
                Float price = Float.parseFloat(activity.price);
                Float discount = Float.parseFloat(tickActiv.getDiscount_percent());
                // Rounds to two decimals. Price "10" and discount "0.85" give 850 after scaling by
                // 100, so the view shows ¥8.5.
                Float realPrice = Float.valueOf(Math.round(price.floatValue() * discount.floatValue() * 100) / 100f);
                activity.realPriceView.setText("¥" + realPrice);
                return;
            }
            // Type "2" shows the fixed amount, and any other type shows the undiscounted price.
            if ("2".equals(activityType)) {
                activity.realPriceView.setText("¥" + tickActiv.getFixAmount());
                return;
            } else {
                activity.realPriceView.setText("¥" + activity.price);
            }
        }
    }
}
