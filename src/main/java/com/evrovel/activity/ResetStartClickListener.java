/*
 * Like clearing the start station, but also hides the buy panel: it hides the start close button,
 * restores the default start label and removes the start marker.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class ResetStartClickListener implements View.OnClickListener
{
  final MetroLineImageActivity activity;
  
  ResetStartClickListener(MetroLineImageActivity activity)
  {
      super();
      this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
      this.activity.startCloseButton.setVisibility(View.INVISIBLE);
      this.activity.startText.setText(this.activity.getString(R.string.start));
      this.activity.buyLayout.setVisibility(View.INVISIBLE);
      this.activity.circleLayout.removeAllViews();
  }
}
