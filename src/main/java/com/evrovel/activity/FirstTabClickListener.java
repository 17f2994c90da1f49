/*
 * Switches the pager to its first page and moves the highlight: the first tab's underline turns
 * yellow and the second tab's takes the input border colour.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class FirstTabClickListener
    implements View.OnClickListener
{
  final PeripheralMatchActivity owner;

  FirstTabClickListener(PeripheralMatchActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.owner.viewPager.setCurrentItem(0);
    this.owner.tabLine2.setBackgroundColor(this.owner.getResources().getColor(R.color.bg_input_border));
    this.owner.tabLine1.setBackgroundColor(this.owner.getResources().getColor(R.color.yellow));
  }
}
