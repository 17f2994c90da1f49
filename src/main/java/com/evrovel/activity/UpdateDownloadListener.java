package com.evrovel.activity;

import android.content.DialogInterface;

import com.evrovel.R;
import com.evrovel.bean.VersionUpdate;
import com.evrovel.download.manager.DownloadHelper;

final class UpdateDownloadListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	private final VersionUpdate update;
	
	UpdateDownloadListener(MainActivity paramMainActivity, VersionUpdate paramVersionUpdate)
	{
		this.activity = paramMainActivity;
		this.update = paramVersionUpdate;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
		String str = com.common.network.BaseRequest.host("http://update.example/IAFCSystem/") + this.update.getUrl();
		DownloadHelper.getInstance().startDownload(this.activity.getString(R.string.app_name), "com.evrovel", str);
	}
}
