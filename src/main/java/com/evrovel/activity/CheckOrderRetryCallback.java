/*
 * Receives ticket-code lookups for the current order and either opens the pick-ticket screen or
 * schedules another lookup.
 */
package com.evrovel.activity;

import com.evrovel.api.GainTickCodeListener;
import com.evrovel.bean.Order;

final class CheckOrderRetryCallback
        implements GainTickCodeListener {

    final CheckOrderActivity activity;
    private final String amount;
    private final String realPrice;

    CheckOrderRetryCallback(CheckOrderActivity checkOrderActivity, String amount, String realPrice) {
        activity = checkOrderActivity;
        this.amount = amount;
        this.realPrice = realPrice;
    }

    @Override
    public final void onResult(boolean isSuccess, Order order) {
        if (isSuccess && order != null) {
            order.setOrder_no(activity.orderNo);
            order.setAmount(amount);
            order.setRealPrice(realPrice);
            // The returned order gets the activity's order number and both prices before the
            // pick-ticket screen opens. The check screen then finishes below.
            PickTicketActivity.start(activity.activity, order);
            activity.pending = false;
            activity.ticketCount = 0;
        } else {
            // Ask again after a short delay while under the retry limit
            if (activity.ticketCount < 10) {
                activity.pending = true;
                // Message 0 reaches the activity's handler 600 ms later. Once ticketCount is ten
                // or more, the screen finishes instead.
                activity.handler.sendEmptyMessageDelayed(0, 600L);
                return;
            }
        }
        activity.finish();
    }
}
