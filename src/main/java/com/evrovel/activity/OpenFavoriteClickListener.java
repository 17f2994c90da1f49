/*
 * Opens the favourites screen, started from the map activity's activity field, on every click of
 * the attached view.
 */
package com.evrovel.activity;

import android.view.View;

final class OpenFavoriteClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	OpenFavoriteClickListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      FavoriteActivity.start(this.activity.activity);
	}
}
