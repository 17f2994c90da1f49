/*
 * Receives the result of the password change request. The loading dialog is dismissed first in
 * both cases; success then shows a fixed toast and finishes the screen, while failure shows the
 * returned message.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.ModifyPasswordListener;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;

final class ModifyPswCallback implements ModifyPasswordListener
{
	final ModifyPswActivity activity;
	private final ProgressDialog progressDialog;
	
	ModifyPswCallback(ModifyPswActivity activity, ProgressDialog progressDialog)
	{
      this.activity = activity;
      this.progressDialog = progressDialog;
	}
	
	@Override
	public final void onResult(boolean success, String message)
	{
		LoadingDialogs.dismiss(this.progressDialog);
		if (success)
		{
          ToastUtil.show("修改成功");
          this.activity.finish();
          return;
		}
		ToastUtil.show(message);
	}
}
