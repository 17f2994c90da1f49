package com.evrovel.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	DismissDialogListener(MainActivity paramMainActivity)
	{
		this.activity = paramMainActivity;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
	}
}
