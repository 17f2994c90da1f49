/*
 * Callback that receives the station name picked in RegionView's second list.
 */
package com.evrovel.view;

public abstract interface OnRegionSelectListener
{
  public abstract void onSelect(String name);
}
