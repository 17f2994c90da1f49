/*
 * Pairs an id array with named positions into it, so code can pick one entry by name instead of by
 * raw index.
 */
package com.app.resources;

public final class StyleableRes {
   /**
    * Thirteen entries, so valid positions run from 0 to 12.
    */
   public final static int[] PagerSlidingTabStrip={
   		2130772009,
	  	2130772010,
	  	2130772011,
	  	2130772012,
	  	2130772013,
	  	2130772014,
	  	2130772015,
	  	2130772016,
	  	2130772017,
	  	2130772018,
	  	2130772019,
	  	2130772020,
	  	2130772021};
   /**
    * Each constant is a position in PagerSlidingTabStrip, and the thirteen run from 0 to 12 in
    * order, one for each entry. For example, pstsIndicatorColor = 2 selects the third entry.
    * Adding or reordering entries in the array means renumbering these constants to match.
    */
   public final static int PagerSlidingTabStrip_pstsTabTypefaceStyle=0;
   public final static int PagerSlidingTabStrip_pstsTextSelectColor=1;
   public final static int PagerSlidingTabStrip_pstsIndicatorColor=2;
   public final static int PagerSlidingTabStrip_pstsUnderlineColor=3;
   public final static int PagerSlidingTabStrip_pstsDividerColor=4;
   public final static int PagerSlidingTabStrip_pstsIndicatorHeight=5;
   public final static int PagerSlidingTabStrip_pstsUnderlineHeight=6;
   public final static int PagerSlidingTabStrip_pstsDividerPadding=7;
   public final static int PagerSlidingTabStrip_pstsTabPaddingLeftRight=8;
   public final static int PagerSlidingTabStrip_pstsScrollOffset=9;
   public final static int PagerSlidingTabStrip_pstsTabBackground=10;
   public final static int PagerSlidingTabStrip_pstsShouldExpand=11;
   public final static int PagerSlidingTabStrip_pstsTextAllCaps=12;
}
