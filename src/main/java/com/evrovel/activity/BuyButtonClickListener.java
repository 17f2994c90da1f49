package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class BuyButtonClickListener implements View.OnClickListener
{
	final BuyTicketActivity activity;
	
	BuyButtonClickListener(BuyTicketActivity paramBuyTicketActivity)
	{
      super();
      this.activity = paramBuyTicketActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
      switch (paramView.getId()) {
      case R.id.btnBuy:
        CheckOrderActivity.launch(this.activity.activity);
        break;
      default:
        break;
      }
	}
}
