/*
 * Builds the loading dialog with the app's loading text, set so that the back key cannot cancel
 * it, and dismisses it through DialogUtils.
 */
package com.evrovel.component;

import android.app.Activity;
import android.app.ProgressDialog;

import com.evrovel.R;
import com.evrovel.util.DialogUtils;

/** The "loading" dialog shown while a request runs. */
public final class LoadingDialogs {

	/**
	 * The dialog comes back unshown, so callers call show themselves.
	 */
	public static ProgressDialog create(Activity activity) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(activity.getString(R.string.loading));
		dialog.setCancelable(false);
		return dialog;
	}

	public static void dismiss(ProgressDialog dialog) {
		DialogUtils.dismiss(dialog);
	}
}
