package com.evrovel.activity;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	HidePanelClickListener(MetroLineImageActivity paramMetroLineImageActivity)
	{
      super();
      this.activity = paramMetroLineImageActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
      this.activity.buyLayout.setVisibility(View.INVISIBLE);
	}
}
