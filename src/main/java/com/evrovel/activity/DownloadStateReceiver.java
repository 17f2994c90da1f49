/*
 * Mirrors update download progress in MainActivity's progress dialog. It reacts only to the
 * download broadcast action: apk_state 0 shows the dialog, and 1, 2 or 3 dismiss it.
 */
package com.evrovel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DownloadStateReceiver extends BroadcastReceiver
{
	final MainActivity activity;
	Context context;
	
	public DownloadStateReceiver(MainActivity activity, Context context)
	{
      super();
      this.activity = activity;
		this.context = context;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent)
	{
      if (intent.getAction().equals("com.evrovel.broadcast.download"))
      {
        // A missing extra reads as -1 and falls to the default case, as does any other value, so
        // the dialog is left as it is.
        int apkState = intent.getIntExtra("apk_state", -1);
        switch (apkState)
        {
        case 0:
          this.activity.progressDialog.show();
          break;
        case 1:
          this.activity.progressDialog.dismiss();
          break;
        case 2:
          this.activity.progressDialog.dismiss();
          break;
        case 3:
          this.activity.progressDialog.dismiss();
          break;
        default:
          break;
        }
      }
	}
}
