package com.evrovel.activity;

import android.view.MotionEvent;

final class PhotoTouchListener implements cn.teldatro.ueker.photoview.OnPhotoTapListener
{
	final MetroLineImageActivity activity;
	
	PhotoTouchListener(MetroLineImageActivity paramMetroLineImageActivity)
	{
      super();
      this.activity = paramMetroLineImageActivity;
	}
	
	@Override
	public final void onPhotoTap(MotionEvent paramMotionEvent)
	{
      this.activity.lastEvent = paramMotionEvent;
      this.activity.locateStation(this.activity.photoView, paramMotionEvent);
	}
}
