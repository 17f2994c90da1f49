/*
 * Opens the search screen from the map activity's host activity whenever the attached view is
 * clicked, with no state change.
 */
package com.evrovel.activity;

import android.view.View;

final class OpenSearchClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	OpenSearchClickListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      SearchActivity.start(this.activity.hostActivity);
	}
}
