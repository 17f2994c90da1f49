/*
 * Names int ids for colours as public constants so other code can refer to them by name instead of
 * by number.
 */
package com.app.resources;

public final class ColorRes {
	public static final int black=2131230735;
	public static final int background=2131230745;
	public static final int btn_green_normal=2131230740;
	public static final int btn_green_press=2131230739;
	public static final int btn_orange_normal=2131230742;
	public static final int btn_orange_press=2131230741;
	public static final int nav_bottom_txt=2131230737;
	public static final int nav_bottom_txt_press=2131230738;
	public static final int orange=2131230736;
	public static final int slidingtrip_background_tab_pressed=2131230743;
	public static final int template_bg_color=2131230729;
	public static final int text_content_color=2131230733;
	public static final int text_summary_color=2131230731;
	public static final int text_tips_color=2131230732;
	public static final int text_title_color=2131230730;
	public static final int title_bar_color_press=2131230728;
	public static final int title_color=2131230746;
	/**
	 * title_bar_color and white are set in the static block rather than at declaration, so they
	 * are not compile-time constants: javac does not copy their values into calling classes, and
	 * they cannot be used as switch case labels, unlike the other fields here.
	 */
	public static final int title_bar_color;
	public static final int white;
	public static final int transparent=2131230744;
	
	static {
		// Each blank final must be assigned exactly once in this block, or the class does not
		// compile.
		white=2131230734;
		title_bar_color=2131230727;
	}
}
