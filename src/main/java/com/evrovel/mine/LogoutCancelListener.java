package com.evrovel.mine;

import android.content.DialogInterface;

/**
 * Cancel button of the logout dialog: only closes it, so the login state stays unchanged.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {

	final UserCenterClickListener uclick;

	LogoutCancelListener(final UserCenterClickListener uclick) {
		super();
		this.uclick = uclick;
	}

	@Override
	public final void onClick(
			final DialogInterface paramDialogInterface, final int paramInt) {
		paramDialogInterface.dismiss();
	}
	
}
