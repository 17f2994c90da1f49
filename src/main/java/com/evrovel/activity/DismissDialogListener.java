/*
 * Dialog button handler that only dismisses the dialog; neither the stored MainActivity nor the
 * button index is used.
 */
package com.evrovel.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	DismissDialogListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
