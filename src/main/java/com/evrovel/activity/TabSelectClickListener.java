package com.evrovel.activity;

import android.view.View;

final class TabSelectClickListener implements View.OnClickListener
{
  final MetroLineImageActivity activity;
  
  TabSelectClickListener(MetroLineImageActivity paramMetroLineImageActivity)
  {
      super();
      this.activity = paramMetroLineImageActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
      this.activity.mainActivity.selectTab(3);
      this.activity.popupWindow.dismiss();
  }
}
