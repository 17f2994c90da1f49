/*
 * Zooms the map photo out by a fixed 0.25 step around the screen centre, only while the current
 * scale is above the minimum; for example, 1.5 becomes 1.25.
 */
package com.evrovel.activity;

import android.view.View;

final class ZoomOutClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	ZoomOutClickListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      float scale = this.activity.photoView.getScale();
      if (scale > this.activity.photoView.getMinScale()) {
        this.activity.photoView.setScale((float)(scale - 0.25D), this.activity.screenWidth / 2.0F, this.activity.screenHeight / 2.0F);
      }
	}
}
