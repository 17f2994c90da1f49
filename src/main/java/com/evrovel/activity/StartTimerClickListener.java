package com.evrovel.activity;

import android.os.SystemClock;
import android.view.View;

final class StartTimerClickListener implements View.OnClickListener
{
	final MainTestActivity activity;
	
	StartTimerClickListener(MainTestActivity paramMainTestActivity)
	{
      super();
      this.activity = paramMainTestActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
      this.activity.timer.setBase(SystemClock.elapsedRealtime());
      this.activity.timer.start();
      this.activity.testCount = 0;
		this.activity.handler.sendEmptyMessageDelayed(0, 0L);
	}
}
