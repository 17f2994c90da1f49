/*
 * Watches the test timer and calls createOrder when the chronometer text reads 00:03, which is
 * three seconds after its base in the default minutes and seconds format.
 */
package com.evrovel.activity;

import android.widget.Chronometer;

public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener
{
  final MainTestActivity activity;
  
  public ChronometerTickListener(MainTestActivity activity)
  {
      super();
      this.activity = activity;
  }
  
  @Override
  public final void onChronometerTick(Chronometer chronometer)
  {
      if ("00:03".equals(chronometer.getText().toString())) {
        MainTestActivity.createOrder(this.activity);
      }
  }
}
