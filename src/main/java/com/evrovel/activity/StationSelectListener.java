/*
 * Passes the letter picked in the section index to the station selection screen, started from the
 * host activity.
 */
package com.evrovel.activity;

import com.evrovel.util.SectionIndexListener;

final class StationSelectListener implements SectionIndexListener
{
	final MetroLineImageActivity activity;
	
	StationSelectListener(MetroLineImageActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onLetterSelected(String letter)
	{
      SelectActivity.startByPinyin(this.activity.hostActivity, letter);
	}
}
