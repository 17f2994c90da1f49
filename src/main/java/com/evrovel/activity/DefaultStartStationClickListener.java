package com.evrovel.activity;

import android.view.View;
import android.widget.Toast;

import com.evrovel.R;

final class DefaultStartStationClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	DefaultStartStationClickListener(MetroLineImageActivity paramMetroLineImageActivity)
	{
      super();
      this.activity = paramMetroLineImageActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
      Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.default_start_station_promot), Toast.LENGTH_SHORT).show();
	}
}
