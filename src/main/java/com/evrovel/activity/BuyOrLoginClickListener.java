package com.evrovel.activity;

import android.view.View;

final class BuyOrLoginClickListener implements View.OnClickListener
{
  final MetroLineImageActivity activity;
  
  BuyOrLoginClickListener(MetroLineImageActivity paramMetroLineImageActivity)
  {
      super();
      this.activity = paramMetroLineImageActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
      this.activity.buyLayout.setVisibility(4);
      this.activity.circleLayout.removeAllViews();
      this.activity.circleLayout2.removeAllViews();
      if (this.activity.loggedIn)
      {
        BuyTicketActivity.launch(this.activity.hostActivity);
        return;
      }
      LoginActivity.start(this.activity.activity);
  }
}
