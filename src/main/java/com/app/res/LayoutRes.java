/*
 * Maps layout names such as activity_rotaion to fixed int ids as compile-time constants; each must
 * equal the build-generated id, or inflating it loads another layout or throws
 * Resources.NotFoundException.
 */
package com.app.res;

/**
 * 描述:R.layout辅助类
 */
public final class LayoutRes {
	public static final int activity_main_image = 2130903052;
	public static final int activity_crop = 2130903044;
	public static final int activity_image_filter = 2130903049;
	public static final int activity_rotaion = 2130903062;
	public static final int activity_mark = 2130903054;
	public static final int nav_bar_detail = 2130903108;
	public static final int nav_bar_main = 2130903109;
	public static final int crop_image_view = 2130903083;
	
}
