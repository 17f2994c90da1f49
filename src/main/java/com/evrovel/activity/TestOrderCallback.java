/*
 * Counts every order result in a test run, success or not. It keeps the order number only for a
 * successful result that carries an order, then shows the count.
 */
package com.evrovel.activity;

import com.evrovel.api.OrderCallback;
import com.evrovel.bean.Order;

final class TestOrderCallback implements OrderCallback
{
	final MainTestActivity activity;
	
	TestOrderCallback(MainTestActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onResult(boolean success, Order order, String message)
	{
      activity.testCount += 1;
      if ((success) && (order != null)) {
        activity.lastOrderNo = order.getOrder_no();
      }
      activity.testIndexText.setText(Integer.toString(activity.testCount));
	}
}
