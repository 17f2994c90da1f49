package com.evrovel.view;

import com.evrovel.ticket.ItemSelectionListener;

final class StationSelectListener implements ItemSelectionListener
{
  final RegionView regionView;

  StationSelectListener(RegionView paramRegionView)
  {
    this.regionView = paramRegionView;
  }

  public final void onItemSelect(int paramInt)
  {
    // The index must lie within the current station list. showText updates even when no listener
    // is set.
    this.regionView.showText = ((String)this.regionView.stations.get(paramInt));
    if (this.regionView.listener != null)
    {
      RegionView localRegionView = this.regionView;
      OnRegionSelectListener localOnRegionSelectListener = this.regionView.listener;
      String index=localRegionView.showText;

      // The listener gets the station name, not its index.
      localOnRegionSelectListener.onSelect(index);
    }
  }
}
