package com.evrovel.activity;

import com.evrovel.api.OrderCallback;
import com.evrovel.bean.Order;

final class TestOrderCallback implements OrderCallback
{
	final MainTestActivity activity;
	
	TestOrderCallback(MainTestActivity paramMainTestActivity)
	{
      super();
      this.activity = paramMainTestActivity;
	}
	
	@Override
	public final void onResult(boolean paramBoolean, Order paramOrder, String paramString)
	{
      activity.testCount += 1;
      if ((paramBoolean) && (paramOrder != null)) {
        activity.lastOrderNo = paramOrder.getOrder_no();
      }
      activity.testIndexText.setText(Integer.toString(activity.testCount));
	}
}
