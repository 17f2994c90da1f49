/*
 * Dialog button handler that starts the app update download. It dismisses the dialog, joins the
 * update host base with the relative path from the VersionUpdate, and hands that address to the
 * shared DownloadHelper under the app name.
 */
package com.evrovel.activity;

import android.content.DialogInterface;

import com.evrovel.R;
import com.evrovel.bean.VersionUpdate;
import com.evrovel.download.manager.DownloadHelper;

final class UpdateDownloadListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	private final VersionUpdate update;
	
	UpdateDownloadListener(MainActivity activity, VersionUpdate update)
	{
		this.activity = activity;
		this.update = update;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		String url = com.common.network.BaseRequest.host("http://update.example/IAFCSystem/") + this.update.getUrl();
		DownloadHelper.getInstance().startDownload(this.activity.getString(R.string.app_name), "com.evrovel", url);
	}
}
