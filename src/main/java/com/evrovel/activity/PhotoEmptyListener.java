package com.evrovel.activity;

final class PhotoEmptyListener implements cn.teldatro.ueker.photoview.OnEmptyListener
{
	final MetroLineImageActivity activity;
	
	PhotoEmptyListener(MetroLineImageActivity paramMetroLineImageActivity)
	{
      super();
      this.activity = paramMetroLineImageActivity;
	}
}
