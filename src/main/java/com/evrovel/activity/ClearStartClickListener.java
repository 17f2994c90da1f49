/*
 * Clears the chosen start station. It hides the start close button, restores the default start
 * label and removes the start marker held in circleLayout, leaving the buy panel as it is.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class ClearStartClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	ClearStartClickListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      this.activity.startCloseButton.setVisibility(View.INVISIBLE);
      this.activity.startText.setText(this.activity.getString(R.string.start));
      this.activity.circleLayout.removeAllViews();
	}
}
