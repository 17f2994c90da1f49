/*
 * Names int ids for views as constants, for use by name elsewhere.
 */
package com.app.resources;

public final class IdRes {
	/**
	 * Fields without an initializer are blank finals set in the static block; unlike the rest,
	 * they are not compile-time constants, so they cannot serve as switch case labels and are read
	 * from this class at run time.
	 */
	public static final int main_content_layout;
	public static final int main_bottom_layout;
	public static final int llTabBottom=2131099847;
	public static final int ivIcon=2131099848;
	public static final int tvText=2131099849;
	public static final int vpTab=2131099850;
	public static final int footer_arrow=2131099970;	
	public static final int header_layout=2131099979;
	public static final int content_layout=2131099980;
	public static final int footer_layout=2131099981;
	public static final int pagerStrip;
	public static final int list_item_text=2131099977;
	public static final int header_text_layout=2131099972;
	public static final int header_content;
	public static final int header_hint_text;
	public static final int header_hint_time;
	public static final int header_progressbar;
	public static final int header_arrow;
	public static final int content_list;
	public static final int footer_hint_text;
	public static final int footer_progressbar;

	static {
		// Every blank final declared above gets exactly one assignment here; a missing or repeated
		// one stops compilation.
		main_content_layout=2131099845;
		main_bottom_layout=2131099846;
		footer_hint_text=2131099969;
		pagerStrip=2131099940;
		header_content=2131099971;
		header_hint_text=2131099973;
		header_hint_time=2131099974;
		header_progressbar=2131099975;
		header_arrow=2131099976;
		content_list=2131099978;
		footer_progressbar=2131099968;
	}
}
