package com.evrovel.util;

import android.app.Dialog;

public final class DialogUtils {

	/** Dismisses the dialog if there is one and it shows. */
	public static void dismiss(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
