/*
 * Positive button of the logout confirmation dialog: it closes the dialog, shows a loading dialog
 * and sends a LogoutRequest for the current account. The loading dialog goes to LogoutCallback so
 * it can be dismissed when the reply arrives.
 */
package com.evrovel.mine;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.evrovel.api.LogoutRequest;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final UserCenterClickListener owner;

	LogoutConfirmListener(final UserCenterClickListener clickListener) {
		super();
		this.owner = clickListener;
	}

	@Override
	public final void onClick(
			final DialogInterface dialogInterface, final int which) {
		dialogInterface.dismiss();
		final ProgressDialog dialog = LoadingDialogs
				.create(this.owner.owner.activity);
		dialog.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("app_user", UserManager.getInstance().getUserInfo()
				.getAccount());
		// owner.owner is the UserCenterFragment, reached through UserCenterClickListener.
		new LogoutRequest(new LogoutCallback(this.owner.owner, dialog),
				this.owner.owner.activity, params).send();

	}
	
}
