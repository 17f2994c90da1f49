/*
 * Negative button of the logout confirmation dialog: it only dismisses the dialog and sends no
 * request.
 */
package com.evrovel.mine;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {

	final UserCenterClickListener owner;

	LogoutCancelListener(final UserCenterClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(
			final DialogInterface dialogInterface, final int which) {
		dialogInterface.dismiss();
	}
	
}
