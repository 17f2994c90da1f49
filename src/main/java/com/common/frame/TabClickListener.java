package com.common.frame;

import android.view.View;

/** tab click listener class */
final class TabClickListener implements View.OnClickListener
{
	/** host tab activity */
	final TabHostActivity host;
	/** position of click tab-item */
	private final int position;

	/**
	 * constructor with arguments
	 */
	TabClickListener(TabHostActivity tabHost, int position)
	{
		this.host = tabHost;
		this.position = position;
	}

	/** click callback */
	@Override
	public final void onClick(View paramView)
	{
		host.selectTab(position);
	}
}
