/*
 * Opens the personal information screen from the map activity's host activity whenever the
 * attached view is clicked, with no state change.
 */
package com.evrovel.activity;

import android.view.View;

final class OpenPersonalInfoClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	OpenPersonalInfoClickListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      PersonalInformationActivity.start(this.activity.hostActivity);
	}
}
