package com.evrovel.util;

import android.content.Context;

import com.common.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/** Dates, prices and the checks of the forms. */
public final class DateUtils {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/** 15 digits, or 17 digits and a digit or X. */
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

	/** The price as HTML for Html.fromHtml: a yuan sign and the amount, in the price colour. */
	public static String formatPriceHtml(String price) {
		return "<font color=\"#FF8800\">\u00A5<big>" + price + "</big></font>";
	}

	public static boolean isValidEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	public static boolean isValidIdCard(String idCard) {
		return idCard != null && ID_CARD.matcher(idCard).matches();
	}

	/** Width and height of the screen in pixels. */
	public static int[] getScreenSize(Context context) {
		return new int[] { ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context) };
	}

	/** Today as "yyyy-MM-dd". */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	/** This month as "yyyy-MM". */
	public static String getCurrentMonth() {
		return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
	}
}
