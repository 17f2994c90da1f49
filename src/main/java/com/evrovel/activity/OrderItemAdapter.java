/*
 * List adapter that inflates adapter_order_item for each row and fills its price, people count,
 * order number and pickup number views.
 */
package com.evrovel.activity;

import android.content.Context;

import com.common.adapter.CommonAdapter;
import com.common.adapter.ViewHolder;
import com.evrovel.R;

import java.util.List;

final class OrderItemAdapter extends CommonAdapter
{
	final MetroSearchActivity activity;
	
	OrderItemAdapter(MetroSearchActivity activity, Context context, List list)
	{
      super(context, list, R.layout.adapter_order_item);
      this.activity = activity;
	}
	
	@Override
	public final void convert(ViewHolder holder, Object data, int position)
	{
      // Every row gets the same fixed strings, because neither the data object nor the position is
      // read.
      holder.setText(R.id.tvPrice, "￥ 100");
      holder.setText(R.id.tvPeopleCount, "共1人");
      holder.setText(R.id.tvOrderNumber, "订单号：1111");
      holder.setText(R.id.tvSn, "自取票号码：222222");
	}
}
