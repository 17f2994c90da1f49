package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class SecondTabClickListener
    implements View.OnClickListener
{
  final PeripheralMatchActivity owner;

  SecondTabClickListener(PeripheralMatchActivity paramPeripheralMatchActivity)
  {
    this.owner = paramPeripheralMatchActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.viewPager.setCurrentItem(1);
    this.owner.tabLine2.setBackgroundColor(this.owner.getResources().getColor(R.color.yellow));
    this.owner.tabLine1.setBackgroundColor(this.owner.getResources().getColor(R.color.bg_input_border));
  }
}
