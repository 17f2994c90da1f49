package com.evrovel.util;

import android.content.DialogInterface;

/**
 * 此类用来装载需要的对话框参数，直接单独设置没有提供的参数即可
 */
public final class DialogParams2 {
	/**
	 * Fields left unset keep Java defaults: null for strings and listeners, zero for ids.
	 */
	public String title;
	public int titleId;
	public int message;
	public String messageText;
	public int positiveText;
	public int negativeText;
	public DialogInterface.OnClickListener negativeListener;
	public DialogInterface.OnClickListener positiveListener;
}
