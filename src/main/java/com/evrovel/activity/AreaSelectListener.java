/*
 * Forwards a selection made in the area filter to the owning fragment, tagging it with areaFilter
 * so the fragment can find the matching tab button.
 */
package com.evrovel.activity;

import com.evrovel.view.OnRegionSelectListener;

final class AreaSelectListener
    implements OnRegionSelectListener
{
  final PeripheralMatchActivity owner;

  AreaSelectListener(PeripheralMatchActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public final void onSelect(String selection)
  {
    PeripheralMatchActivity.onFilterSelected(this.owner, this.owner.areaFilter, selection);
  }
}
