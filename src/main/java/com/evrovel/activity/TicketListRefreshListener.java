/*
 * Connects the ticket list's pull gestures to TicketListActivity.requestPage. A refresh always
 * asks for page 1, and load-more asks for the page number the list view supplies.
 */
package com.evrovel.activity;

import com.common.pulltorefresh.widget.XListViewListener;

final class TicketListRefreshListener
        implements XListViewListener {

    final TicketListActivity activity;

    TicketListRefreshListener(TicketListActivity ticketListActivity) {
        activity = ticketListActivity;
    }

    @Override
    public final void onRefresh() {
        TicketListActivity.requestPage(activity, 1);
    }

    @Override
    public final void onLoadMore(int page) {
        TicketListActivity.requestPage(activity, page);
    }
}
