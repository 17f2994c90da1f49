/*
 * Stops the test timer and sets its base to now, so the displayed elapsed time returns to zero
 * until the next start.
 */
package com.evrovel.activity;

import android.os.SystemClock;
import android.view.View;

final class StopTimerClickListener implements View.OnClickListener
{
	final MainTestActivity activity;
	
	StopTimerClickListener(MainTestActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		this.activity.timer.stop();
		this.activity.timer.setBase(SystemClock.elapsedRealtime());
	}
}
