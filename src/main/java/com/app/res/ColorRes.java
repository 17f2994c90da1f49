/*
 * Maps color resource names to fixed int ids as compile-time constants; each value must equal the
 * id the build assigns, or color lookups fetch another resource or throw
 * Resources.NotFoundException.
 */
package com.app.res;

/**
 * 描述:R.color辅助类
 */
public final class ColorRes {
	public static final int activity_background = 2131230720;
	public static final int tool_bar_background = 2131230721; //标题背景
	public static final int btn_background = 2131230722; //按钮背景
	public static final int btn_text = 2131230723; //按钮字体
	public static final int btn_complete = 2131230724; //完成按钮字体	
	public static final int bg_goods_image = 2131230725; //商品背景
	public static final int bg_default_images = 2131230726;//默认背景图片
}
