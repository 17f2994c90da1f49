package com.evrovel.activity;

import com.evrovel.view.OnRegionSelectListener;

final class AreaSelectListener
    implements OnRegionSelectListener
{
  final PeripheralMatchActivity owner;

  AreaSelectListener(PeripheralMatchActivity paramPeripheralMatchActivity)
  {
    this.owner = paramPeripheralMatchActivity;
  }

  @Override
  public final void onSelect(String paramString)
  {
    PeripheralMatchActivity.onFilterSelected(this.owner, this.owner.areaFilter, paramString);
  }
}
