package com.evrovel.activity;

import android.view.View;

final class OpenFavoriteClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	OpenFavoriteClickListener(MetroLineImageActivity paramMetroLineImageActivity)
	{
      super();
      this.activity = paramMetroLineImageActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
      FavoriteActivity.start(this.activity.activity);
	}
}
