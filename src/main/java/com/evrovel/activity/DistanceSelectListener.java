/*
 * Relays each selected distance string from the view callback to the owning activity's static
 * filter handler, with that activity's distance filter.
 */
package com.evrovel.activity;

import com.evrovel.view.OnDistanceSelectListener;

final class DistanceSelectListener
    implements OnDistanceSelectListener
{
  final PeripheralMatchActivity owner;

  DistanceSelectListener(PeripheralMatchActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public final void onSelect(String selection)
  {
    // The distanceFilter field is read on every call, so later reassignments are picked up.
    PeripheralMatchActivity.onFilterSelected(this.owner, this.owner.distanceFilter, selection);
  }
}
