/*
 * Names int ids for layouts as constants for use by name elsewhere.
 */
package com.app.resources;

public final class LayoutRes {
	/**
	 * The first four are set in the static block, so they are read at run time rather than inlined
	 * like the initialized fields.
	 */
	public static final int common_activity_tab_host;
	public static final int common_tab_host_view;
	public static final int common_viewpager_tab;
	public static final int pagersliding_tabttrip;
	public static final int vw_list_item=2130903125;
	public static final int vw_xscrollview_layout=2130903127;
	public static final int vw_footer=2130903123;
	public static final int vw_header=2130903124;
	public static final int vw_scroll_view_content=2130903126;
	
	static {
		common_activity_tab_host=2130903078;
		common_tab_host_view=2130903079;
		common_viewpager_tab=2130903080;
		pagersliding_tabttrip=2130903111;
	}
}
