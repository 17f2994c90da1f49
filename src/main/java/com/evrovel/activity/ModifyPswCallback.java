package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.ModifyPasswordListener;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;

final class ModifyPswCallback implements ModifyPasswordListener
{
	final ModifyPswActivity activity;
	private final ProgressDialog progressDialog;
	
	ModifyPswCallback(ModifyPswActivity paramModifyPswActivity, ProgressDialog paramProgressDialog)
	{
      this.activity = paramModifyPswActivity;
      this.progressDialog = paramProgressDialog;
	}
	
	@Override
	public final void onResult(boolean paramBoolean, String paramString)
	{
		LoadingDialogs.dismiss(this.progressDialog);
		if (paramBoolean)
		{
          ToastUtil.show("修改成功");
          this.activity.finish();
          return;
		}
		ToastUtil.show(paramString);
	}
}
