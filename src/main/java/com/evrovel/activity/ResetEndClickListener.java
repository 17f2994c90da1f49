/*
 * Like clearing the end station, but also hides the buy panel: it hides the end close button,
 * restores the default end label and removes the end marker.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class ResetEndClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	ResetEndClickListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      this.activity.endCloseButton.setVisibility(View.INVISIBLE);
      this.activity.endText.setText(this.activity.getString(R.string.end));
      this.activity.buyLayout.setVisibility(View.INVISIBLE);
      this.activity.circleLayout2.removeAllViews();
	}
}
