package com.evrovel.activity;

import android.widget.Chronometer;

public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener
{
  final MainTestActivity activity;
  
  public ChronometerTickListener(MainTestActivity paramMainTestActivity)
  {
      super();
      this.activity = paramMainTestActivity;
  }
  
  @Override
  public final void onChronometerTick(Chronometer paramChronometer)
  {
      if ("00:03".equals(paramChronometer.getText().toString())) {
        MainTestActivity.createOrder(this.activity);
      }
  }
}
