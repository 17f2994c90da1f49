package com.evrovel.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** A dialog whose main button, through {@link DialogButtonForwarder}, calls {@link #clickListener}. */
public class DialogHelper extends Dialog {
	DialogInterface.OnClickListener clickListener;

	public DialogHelper(Context context) {
		super(context);
	}
}
