package com.evrovel.activity;

import com.evrovel.view.OnDistanceSelectListener;

final class DistanceSelectListener
    implements OnDistanceSelectListener
{
  final PeripheralMatchActivity owner;

  DistanceSelectListener(PeripheralMatchActivity paramPeripheralMatchActivity)
  {
    this.owner = paramPeripheralMatchActivity;
  }

  @Override
  public final void onSelect(String paramString)
  {
    PeripheralMatchActivity.onFilterSelected(this.owner, this.owner.distanceFilter, paramString);
  }
}
