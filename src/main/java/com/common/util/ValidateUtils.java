package com.common.util;

import java.util.regex.Pattern;

public final class ValidateUtils {

	/** Eleven digits starting with 1, as mainland mobile numbers are. */
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	public static boolean isMobile(String text) {
		return text != null && MOBILE.matcher(text.trim()).matches();
	}
}
