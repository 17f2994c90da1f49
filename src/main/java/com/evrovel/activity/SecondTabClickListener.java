/*
 * Switches the pager to its second page and moves the highlight: the second tab's underline turns
 * yellow and the first tab's takes the input border colour.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class SecondTabClickListener
    implements View.OnClickListener
{
  final PeripheralMatchActivity owner;

  SecondTabClickListener(PeripheralMatchActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    this.owner.viewPager.setCurrentItem(1);
    this.owner.tabLine2.setBackgroundColor(this.owner.getResources().getColor(R.color.yellow));
    this.owner.tabLine1.setBackgroundColor(this.owner.getResources().getColor(R.color.bg_input_border));
  }
}
