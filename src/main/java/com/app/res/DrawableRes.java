/*
 * Maps drawable resource names to fixed int ids as compile-time constants, which javac copies into
 * every class that reads them, so a changed value takes effect only after those classes are
 * recompiled.
 */
package com.app.res;

/**
 * 描述:R.drawable辅助类
 */
public final class DrawableRes {
	public static final int back = 2130837511;
	public static final int brush = 2130837541;
	public static final int crop = 2130837565;
	public static final int dashed = 2130837567;
	/**
	 * The ten names feilin, heibai, lianglan, lomo, rixi, ruihua, tangshuipian, xiangbin, yuese
	 * and ziluolan each recur in a btn_*_filter id in IdRes and a *_filter string in StringRes,
	 * pairing each filter's image, button and label.
	 */
	public static final int feilin = 2130837583;
	public static final int filter = 2130837584;
	public static final int filter_frame = 2130837585;
	public static final int heibai = 2130837596;
	public static final int ic_launcher = 2130837610;
	public static final int lianglan = 2130837637;
	public static final int lomo = 2130837640;
	public static final int ok = 2130837646;
	public static final int pencil = 2130837649;
	public static final int radius = 2130837654;
	public static final int rixi = 2130837655;
	public static final int ruihua = 2130837658;
	public static final int tangshuipian = 2130837686;
	public static final int update = 2130837692;
	public static final int update_two = 2130837693;
	public static final int xiangbin = 2130837700;
	public static final int yuese = 2130837703;
	public static final int ziluolan = 2130837704;
}
