package com.evrovel.activity;

import android.view.View;

final class OpenPersonalInfoClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	OpenPersonalInfoClickListener(MetroLineImageActivity paramMetroLineImageActivity)
	{
      super();
      this.activity = paramMetroLineImageActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
      PersonalInformationActivity.start(this.activity.hostActivity);
	}
}
