/*
 * Handles the server reply to a logout request: it closes the loading dialog first, then either
 * only shows the error message, or clears the local session, posts a logout event, shows the
 * message and marks the owning UserCenterFragment as logged out.
 */
package com.evrovel.mine;

import android.app.ProgressDialog;

import com.evrovel.api.LogoutListener;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;
import com.evrovel.event.LoginStateEvent;
import com.evrovel.manager.UserManager;

final class LogoutCallback implements LogoutListener {

	private final ProgressDialog progressDialog;
	final UserCenterFragment owner;

	LogoutCallback(final UserCenterFragment owner,
			final ProgressDialog progressDialog) {
		super();
		this.owner = owner;
		this.progressDialog = progressDialog;
	}

	@Override
	public final void onResult(boolean success, String msg, int errorType) {
		
		LoadingDialogs.dismiss(progressDialog);
		
		// An errorType of 3 takes the same path as success, so the local logout still happens.
		if (!success && errorType != 3) {
			ToastUtil.show(msg);
		}else{
			UserManager.getInstance().logout();
			UserCenterFragment.postEvent(new LoginStateEvent("", LoginStateEvent.LOGOUT));
			ToastUtil.show(msg);
			owner.loggedIn = false;
		}
	}
}
