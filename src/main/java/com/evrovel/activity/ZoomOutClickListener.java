package com.evrovel.activity;

import android.view.View;

final class ZoomOutClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	ZoomOutClickListener(MetroLineImageActivity paramMetroLineImageActivity)
	{
      super();
      this.activity = paramMetroLineImageActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
      float scale = this.activity.photoView.getScale();
      if (scale > this.activity.photoView.getMinScale()) {
        this.activity.photoView.a((float)(scale - 0.25D), this.activity.screenWidth / 2.0F, this.activity.screenHeight / 2.0F);
      }
	}
}
