/*
 * List adapter for the purchase history screen that binds each NewsItem row to the
 * adapter_buyticket_history layout.
 */
package com.evrovel.activity;

import android.content.Context;

import com.common.adapter.CommonAdapter;
import com.common.adapter.ViewHolder;
import com.evrovel.R;
import com.evrovel.model.NewsItem;

import java.util.List;

final class TicketBuyHistoryAdapter extends CommonAdapter {

    final TicketBuyHistoryActivity activity;

    TicketBuyHistoryAdapter(TicketBuyHistoryActivity buyHistoryActivity, Context context, List list) {
        super(context, list, R.layout.adapter_buyticket_history);
        activity = buyHistoryActivity;
    }

    @Override
    public final void convert(ViewHolder holder, Object data, int position) {
        NewsItem item = (NewsItem) data;
        // The index column shows the zero-based position, so the first row reads "0". The price
        // column is always the literal "8".
        holder.setText(R.id.tvIndex, (new StringBuilder("")).append(position).toString());
        holder.setText(R.id.tvLines, item.getTitle());
        holder.setText(R.id.tvPrice, "8");
    }
}
