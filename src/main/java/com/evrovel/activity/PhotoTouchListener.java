package com.evrovel.activity;

import android.view.MotionEvent;

/**
 * Stores each tap as the activity's lastEvent, then asks the activity to locate the station under
 * the tap in its photo view.
 */
final class PhotoTouchListener implements cn.teldatro.ueker.photoview.OnPhotoTapListener
{
	final MetroLineImageActivity activity;
	
	PhotoTouchListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onPhotoTap(MotionEvent event)
	{
      this.activity.lastEvent = event;
      this.activity.locateStation(this.activity.photoView, event);
	}
}
