package com.evrovel.util;

import android.content.DialogInterface;
import android.view.View;

/** What a {@link MessageDialog} shows; fields left unset show nothing. */
public final class DialogParams {
	public String title;
	public int titleResId;
	public String message;
	public int messageResId;
	public View contentView;
	public String firstButtonText;
	public DialogInterface.OnClickListener firstButtonListener;
	public String secondButtonText;
	public DialogInterface.OnClickListener secondButtonListener;
	public int okTextResId;
	public DialogInterface.OnClickListener okListener;
	public int cancelTextResId;
	public DialogInterface.OnClickListener cancelListener;
}
