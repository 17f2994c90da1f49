package com.evrovel.activity;

import android.content.Context;

import com.common.adapter.CommonAdapter;
import com.common.adapter.ViewHolder;
import com.evrovel.R;

import java.util.List;

final class OrderItemAdapter extends CommonAdapter
{
	final MetroSearchActivity activity;
	
	OrderItemAdapter(MetroSearchActivity paramMetroSearchActivity, Context paramContext, List paramList)
	{
      super(paramContext, paramList, R.layout.adapter_order_item);
      this.activity = paramMetroSearchActivity;
	}
	
	@Override
	public final void convert(ViewHolder paramViewHolder, Object paramObject, int paramInt)
	{
      paramViewHolder.setText(R.id.tvPrice, "￥ 100");
      paramViewHolder.setText(R.id.tvPeopleCount, "共1人");
      paramViewHolder.setText(R.id.tvOrderNumber, "订单号：1111");
      paramViewHolder.setText(R.id.tvSn, "自取票号码：222222");
	}
}
