/*
 * Click listener for the purchase history screen whose onClick leaves the view and the activity
 * untouched.
 */
package com.evrovel.activity;

import android.view.View;

final class TicketBuyHistoryClickListener
        implements View.OnClickListener {

    final TicketBuyHistoryActivity activity;

    TicketBuyHistoryClickListener(TicketBuyHistoryActivity ticketBuyHistoryActivity) {
        activity = ticketBuyHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
