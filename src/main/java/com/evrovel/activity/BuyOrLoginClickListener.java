/*
 * Hides the buy panel and clears both station marker layouts. It then opens ticket buying when the
 * map screen reports a logged-in user, and the login screen otherwise.
 */
package com.evrovel.activity;

import android.view.View;

final class BuyOrLoginClickListener implements View.OnClickListener
{
  final MetroLineImageActivity activity;
  
  BuyOrLoginClickListener(MetroLineImageActivity activity)
  {
      super();
      this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
      this.activity.buyLayout.setVisibility(View.INVISIBLE);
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
