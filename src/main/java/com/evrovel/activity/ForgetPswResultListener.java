/*
 * Handles the outcome of a password change request: the progress dialog is dismissed first in
 * either case, then success shows a confirmation toast and closes the owning activity, while
 * failure shows the message the request returned.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.api.FindPasswordListener;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;

// 修改密码响应
final class ForgetPswResultListener implements FindPasswordListener {
	private final ProgressDialog progressDialog;
	final ForgetPswActivity activity;

	ForgetPswResultListener(ForgetPswActivity forgetPswActivity, ProgressDialog progressDialog) {
		activity = forgetPswActivity;
		this.progressDialog = progressDialog;
	}

	@Override
	public final void onResult(final boolean success, final String message) {
		LoadingDialogs.dismiss(progressDialog);
		if (success) {
			ToastUtil.show("修改成功");
			activity.finish();
		} else {
			ToastUtil.show(message);
		}
	}
}
