/*
 * Handles clicks on the buy ticket screen. Only the view with id btnBuy reacts, opening the order
 * check screen from the activity's host; other ids are ignored.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class BuyButtonClickListener implements View.OnClickListener
{
	final BuyTicketActivity activity;
	
	BuyButtonClickListener(BuyTicketActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      switch (view.getId()) {
      case R.id.btnBuy:
        CheckOrderActivity.launch(this.activity.activity);
        break;
      default:
        break;
      }
	}
}
