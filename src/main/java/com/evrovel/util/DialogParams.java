/*
 * A plain holder: every field is public, mutable and unchecked here.
 */
package com.evrovel.util;

import android.content.DialogInterface;
import android.view.View;

/**
 * 此类用来装载需要的对话框参数，直接单独设置没有提供的参数即可
 * <p>
 * What a {@link MessageDialog} shows; fields left unset show nothing.
 */
public final class DialogParams {
	public String title;
	public int titleResId;
	public String message;
	public int messageResId;
	public View contentView;
	/**
	 * The first and second buttons take their label as text, the ok and cancel ones as an int id.
	 */
	public String firstButtonText;
	public DialogInterface.OnClickListener firstButtonListener;
	public String secondButtonText;
	public DialogInterface.OnClickListener secondButtonListener;
	public int okTextResId;
	public DialogInterface.OnClickListener okListener;
	public int cancelTextResId;
	public DialogInterface.OnClickListener cancelListener;
}
