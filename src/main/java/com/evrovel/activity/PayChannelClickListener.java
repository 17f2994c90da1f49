/*
 * Chooses a payment channel from the clicked row. Each of the two known rows sets its own remark
 * code on the pay screen, then requests a pay URL for the current order number.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class PayChannelClickListener implements View.OnClickListener
{
	final PayActivity activity;
	
	PayChannelClickListener(PayActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      switch (view.getId())
      {
      case R.id.llICBCPay:
        this.activity.remark = "03";
        PayActivity.requestPayUrl(this.activity, this.activity.orderNumber);
        break;
      case R.id.llYibaoPay:
        this.activity.remark = "02";
        PayActivity.requestPayUrl(this.activity, this.activity.orderNumber);
        break;
      // Any other view leaves remark unchanged and sends no request.
      default:
        break;
      }
	}
}
