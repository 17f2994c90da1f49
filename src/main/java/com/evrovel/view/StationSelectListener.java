/*
 * Records the picked station from RegionView's current stations list as its showText and reports
 * it when a listener is set.
 */
package com.evrovel.view;

import com.evrovel.ticket.ItemSelectionListener;

final class StationSelectListener implements ItemSelectionListener
{
  final RegionView regionView;

  StationSelectListener(RegionView regionView)
  {
    this.regionView = regionView;
  }

  public final void onItemSelect(int position)
  {
    // Updates showText even without a listener. position must fall within the current stations
    // list.
    this.regionView.showText = this.regionView.stations.get(position);
    if (this.regionView.listener != null)
    {
      this.regionView.listener.onSelect(this.regionView.showText);
    }
  }
}
