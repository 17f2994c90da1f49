/*
 * Callback that receives the category name picked in DistanceView's list.
 */
package com.evrovel.view;

public abstract interface OnDistanceSelectListener
{
  public abstract void onSelect(String name);
}
