/*
 * Starts a test run: the chronometer restarts from zero, the order count is reset, and message 0
 * is posted to the test handler with no delay.
 */
package com.evrovel.activity;

import android.os.SystemClock;
import android.view.View;

final class StartTimerClickListener implements View.OnClickListener
{
	final MainTestActivity activity;
	
	StartTimerClickListener(MainTestActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      this.activity.timer.setBase(SystemClock.elapsedRealtime());
      this.activity.timer.start();
      this.activity.testCount = 0;
		this.activity.handler.sendEmptyMessageDelayed(0, 0L);
	}
}
