package com.evrovel.activity;

/**
 * Implements OnEmptyListener for the map activity and adds no behaviour of its own.
 */
final class PhotoEmptyListener implements cn.teldatro.ueker.photoview.OnEmptyListener
{
	final MetroLineImageActivity activity;
	
	PhotoEmptyListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
}
