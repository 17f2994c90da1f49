package com.evrovel.activity;

import android.view.View;

final class OpenSearchClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	OpenSearchClickListener(MetroLineImageActivity paramMetroLineImageActivity)
	{
      super();
      this.activity = paramMetroLineImageActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
      SearchActivity.start(this.activity.hostActivity);
	}
}
