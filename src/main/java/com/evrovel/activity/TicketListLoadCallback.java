/*
 * Applies one page of tickets returned for the ticket list screen, after closing the progress
 * dialog. A failure only toasts the error.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.GetTickListener;
import com.evrovel.bean.Ticket;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;

import java.util.List;

final class TicketListLoadCallback implements GetTickListener {

    final TicketListActivity activity;
    private final ProgressDialog dialog;
    private final int pageNumber;

    TicketListLoadCallback(TicketListActivity ticketListActivity, ProgressDialog progressDialog, int pageNum) {
        activity = ticketListActivity;
        dialog = progressDialog;
        pageNumber = pageNum;
    }

    @Override
    public final void onResult(boolean success, List<Ticket> ticketList, String errMsg) {
        LoadingDialogs.dismiss(dialog);
        if (success) {
            if (ticketList != null) {
                // Page 1 means a refresh: existing rows are cleared and the adapter is reset
                // before the new tickets are appended. Later pages append to the rows already
                // there.
                if (activity.ticketAdapter != null && pageNumber == 1) {
                    activity.ticketAdapter.getItems().clear();
                    activity.ticketAdapter.notifyDataSetChanged();
                    TicketListActivity.resetAdapter(activity);
                }
                TicketListActivity.appendTickets(activity, ticketList);
            }
        } else {
            ToastUtil.show(errMsg);
        }
        // Runs on success and failure alike, so the list view is always told the page has
        // finished. ticketList may be null here.
        activity.ticketListView.onLoadFinished(pageNumber, ticketList);
    }
}
