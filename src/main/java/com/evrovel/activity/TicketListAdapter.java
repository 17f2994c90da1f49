/*
 * Binds each Ticket in the user's ticket list to the adapter_user_ticketlist row layout. It fills
 * in price, order number, people count, ticket code and date.
 */
package com.evrovel.activity;

import android.content.Context;

import com.common.adapter.CommonAdapter;
import com.common.adapter.ViewHolder;
import com.evrovel.R;
import com.evrovel.bean.Ticket;

import java.util.List;

final class TicketListAdapter extends CommonAdapter {

    final TicketListActivity activity;

    TicketListAdapter(TicketListActivity ticketListActivity, Context context, List list) {
        super(context, list, R.layout.adapter_user_ticketlist);
        activity = ticketListActivity;
    }

    @Override
    public final void convert(ViewHolder holder, Object data, int position) {
        Ticket ticket = (Ticket) data;
        // Each field is the ticket's value after a fixed Chinese label. The price gets a yen sign
        // before it and the 元 unit after it, so a total of 8 shows as "￥ 8元". The people count is
        // always "1".
        holder.setText(R.id.tvPrice, (new StringBuilder("￥ ")).append(ticket.getTotal()).append("元").toString());
        holder.setText(R.id.tvOrderNumber, (new StringBuilder("订单号：")).append(ticket.getOrder_no()).toString());
        holder.setText(R.id.tvPeopleCount, "1");
        holder.setText(R.id.tvSn, (new StringBuilder("取票码：")).append(ticket.getTick_code()).toString());
        holder.setText(R.id.tvTime, (new StringBuilder("日期：")).append(ticket.getCreate_date()).toString());
    }
}
