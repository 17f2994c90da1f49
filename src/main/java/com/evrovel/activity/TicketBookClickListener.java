/*
 * Click handler on the ticket booking screen that opens BuyTicketActivity, passing the booking
 * activity's stored activity reference as context.
 */
package com.evrovel.activity;

import android.view.View;

final class TicketBookClickListener
        implements View.OnClickListener {

    final TicketBookActivity activity;

    TicketBookClickListener(TicketBookActivity ticketBookActivity) {
        activity = ticketBookActivity;
    }

    @Override
    public final void onClick(View view) {
        BuyTicketActivity.launch(activity.activity);
    }
}
