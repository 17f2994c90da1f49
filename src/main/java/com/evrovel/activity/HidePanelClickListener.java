/*
 * Hides the buy panel with INVISIBLE, so it keeps its layout space; the markers and the stored
 * route are not touched.
 */
package com.evrovel.activity;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener
{
	final MetroLineImageActivity activity;
	
	HidePanelClickListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      this.activity.buyLayout.setVisibility(View.INVISIBLE);
	}
}
