package com.evrovel.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener
{
  final MetroLineImageActivity activity;
  
  NoOpClickListener(MetroLineImageActivity paramMetroLineImageActivity)
  {
      super();
      this.activity = paramMetroLineImageActivity;
  }
  
  @Override
  public final void onClick(View paramView) {}
}
