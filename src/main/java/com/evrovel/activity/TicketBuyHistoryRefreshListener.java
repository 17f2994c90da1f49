/*
 * Pull-to-refresh listener for the purchase history list. Both the refresh and the load-more
 * callbacks return without doing anything, so the list is not reloaded from here.
 */
package com.evrovel.activity;

import com.common.pulltorefresh.widget.XListViewListener;

final class TicketBuyHistoryRefreshListener
        implements XListViewListener {

    final TicketBuyHistoryActivity activity;

    TicketBuyHistoryRefreshListener(TicketBuyHistoryActivity ticketBuyHistoryActivity) {
        activity = ticketBuyHistoryActivity;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore(int page) {
    }
}
