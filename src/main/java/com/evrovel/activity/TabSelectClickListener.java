/*
 * Switches the main activity to tab index 3, then dismisses the map screen's popup window.
 */
package com.evrovel.activity;

import android.view.View;

final class TabSelectClickListener implements View.OnClickListener
{
  final MetroLineImageActivity activity;
  
  TabSelectClickListener(MetroLineImageActivity activity)
  {
      super();
      this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
      this.activity.mainActivity.selectTab(3);
      this.activity.popupWindow.dismiss();
  }
}
