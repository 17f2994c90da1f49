package com.evrovel.activity;

import com.evrovel.util.SectionIndexListener;

final class StationSelectListener implements SectionIndexListener
{
	final MetroLineImageActivity activity;
	
	StationSelectListener(MetroLineImageActivity paramMetroLineImageActivity)
	{
      super();
      this.activity = paramMetroLineImageActivity;
	}
	
	@Override
	public final void onLetterSelected(String paramString)
	{
      SelectActivity.startByPinyin(this.activity.hostActivity, paramString);
	}
}
