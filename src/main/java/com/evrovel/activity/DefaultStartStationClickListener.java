/*
 * Shows a short toast with the default start station prompt, using the map activity's context
 * field, and changes no state.
 */
package com.evrovel.activity;

import android.view.View;
import android.widget.Toast;

import com.evrovel.R;

final class DefaultStartStationClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	DefaultStartStationClickListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.default_start_station_promot), Toast.LENGTH_SHORT).show();
	}
}
