package com.evrovel.activity;

import android.os.SystemClock;
import android.view.View;

final class StopTimerClickListener implements View.OnClickListener
{
	final MainTestActivity activity;
	
	StopTimerClickListener(MainTestActivity paramMainTestActivity)
	{
      super();
      this.activity = paramMainTestActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
		this.activity.timer.stop();
		this.activity.timer.setBase(SystemClock.elapsedRealtime());
	}
}
