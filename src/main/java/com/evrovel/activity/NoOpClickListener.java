/*
 * Click listener for the map screen that takes each click without doing anything.
 */
package com.evrovel.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener
{
  final MetroLineImageActivity activity;
  
  NoOpClickListener(MetroLineImageActivity activity)
  {
      super();
      this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {}
}
