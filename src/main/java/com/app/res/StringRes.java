/*
 * Maps string resource names to fixed int ids as compile-time constants for string lookups; each
 * must equal the build-generated id, and javac inlines them, so callers need recompiling after a
 * value changes.
 */
package com.app.res;

/**
 * 描述:R.string辅助类
 */
public final class StringRes{
	public static final int app_name = 2131165184;
	public static final int hello_world = 2131165214;
	public static final int main_activity_image_view = 2131165185;
	
	public static final int title_main_activity = 2131165186;
	public static final int title_rotaion_activity = 2131165187;
	
	public static final int title_crop_activity = 2131165188;
	public static final int title_mark_activity = 2131165189;
	
	public static final int title_filter_activity = 2131165190;
	
	public static final int btn_rotation = 2131165191;
	public static final int btn_crop = 2131165192;
	public static final int btn_mark = 2131165193;
	public static final int btn_filter = 2131165194;
	
	public static final int btn_back = 2131165195;
	public static final int btn_complete = 2131165196;
	public static final int btn_cancel = 2131165197;
	
	/**
	 * text_anti_clockwise holds the larger value of this pair though it is declared first, so
	 * order here says nothing about id order.
	 */
	public static final int text_anti_clockwise = 2131165199;
	public static final int text_clockwise = 2131165198;
	
	public static final int text_crop = 2131165200;
	public static final int text_mark = 2131165201;
	/**
	 * no_filter and the *_filter labels below share their stems with the btn_*_filter view ids in
	 * IdRes, one label per filter button.
	 */
	public static final int no_filter = 2131165202;
	
	public static final int xiangbin_filter = 2131165203;
	public static final int yuese_filter = 2131165204;
	
	public static final int tangshuipian_filter = 2131165209;
	public static final int ziluolan_filter = 2131165208;
	
	public static final int lomo_filter = 2131165205;
	public static final int heibai_filter = 2131165207;
	public static final int rixi_filter = 2131165206;
	
	public static final int ruihua_filter = 2131165210;
	public static final int lianglan_filter = 2131165212;
	
	public static final int feilin_filter = 2131165211;
	
	//关于
	public static final int title_activity_about = 2131165213;
	public static final int title_activity_zan_list = 2131165215;
	public static final int title_activity_qcord = 2131165216;

}
