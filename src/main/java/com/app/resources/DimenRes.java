/*
 * Names int ids for sizes, margins and text size steps as constants, for use by name elsewhere.
 */
package com.app.resources;

public final class DimenRes {
	/**
	 * titlebarheight and the add_2 and minus_2 text sizes get their values in the static block, so
	 * reads of them go to this class at run time, while the fields with initializers are
	 * compile-time constants that javac inlines into callers.
	 */
	public static final int titlebarheight;
	public static final int ui_default_text_size=2131361798;
	public static final int ui_default_text_size_add_1=2131361799;
	public static final int ui_default_text_size_add_2;
	public static final int ui_default_text_size_add_3=2131361801;
	public static final int ui_default_text_size_minus_1=2131361802;
	public static final int ui_default_text_size_minus_2;
	public static final int ui_default_text_size_minus_3=2131361804;
	public static final int ui_default_text_size_minus_4=2131361805;
	public static final int ui_default_text_size_minus_5=2131361806;
	public static final int ui_default_text_size_minus_6=2131361807;
	public static final int ui_default_text_size_minus_7=2131361808;
	public static final int ui_default_text_size_minus_8=2131361809;
	public static final int game_detail_description_crak_info_linespacingextra=2131361810; 
	public static final int activity_horizontal_margin=2131361811;
	public static final int activity_vertical_margin=2131361812;
	public static final int header_height=2131361813;
	public static final int footer_height=2131361814;
	public static final int footer_padding=2131361815;

	static {
		// Each of the three blank finals declared above must be set exactly once here before class
		// initialization ends, or compilation fails.
		ui_default_text_size_add_2=2131361800;
		ui_default_text_size_minus_2=2131361803;
		titlebarheight=2131361797;
	}
}
