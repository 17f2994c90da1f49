/*
 * Names int ids for strings as constants for use by name elsewhere.
 */
package com.app.resources;

public final class StringRes {
	public static final int app_name=2131165184;
	public static final int btn_scroll_view=2131165223;
	public static final int btn_list_view=2131165224;
	public static final int header_hint_refresh_normal=2131165225;
	public static final int header_hint_refresh_ready=2131165226;
	public static final int header_hint_refresh_loading=2131165227;
	public static final int header_hint_refresh_time=2131165228;
	/**
	 * The two footer hints are blank finals given their values in the static block below, so they
	 * are not compile-time constants.
	 */
	public static final int footer_hint_load_normal;
	public static final int footer_hint_load_ready;
	
	static {
		footer_hint_load_normal=2131165229;
		footer_hint_load_ready=2131165230;
	}
}
