package com.evrovel.activity;

import android.os.Handler;
import android.os.Message;

final class CountHandler extends Handler {

    CountHandler(CheckOrderActivity activity) {
        this.activity = activity;
    }

    // Each message re-queries the order while polling is still active.
    @Override
    public final void handleMessage(Message msg) {
        // ticketCount rises by one for each query made; messages that arrive after pending turns
        // false change nothing.
        if(activity.pending) {
        	activity.ticketCount = 1 + activity.ticketCount;
            activity.queryOrder();
        }
    }

    final CheckOrderActivity activity;
}
