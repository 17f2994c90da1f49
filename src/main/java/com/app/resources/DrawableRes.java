/*
 * Names int ids for drawables as constants for use by name elsewhere.
 */
package com.app.resources;

public final class DrawableRes {
	public static final int arrow_down=2130837509;
	public static final int arrow_up=2130837510;
	public static final int ic_about=2130837598;
	public static final int ic_launcher=2130837610;
	public static final int ic_left_n=2130837611;
	public static final int ic_left_p=2130837612;
	public static final int selector_main_tab_text_color=2130837675;
	/**
	 * Assigned in the static block below, so these two are not compile-time constants and are not
	 * inlined into callers.
	 */
	public static final int selector_left_back;
	public static final int pagerstrip_bg;

	static {
		selector_left_back=2130837670;
		pagerstrip_bg=2130837648;
	}
}
