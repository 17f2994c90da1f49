package com.common.frame;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import de.greenrobot.event.EventBus;

import llib.frame.BaseFrame;

public abstract  class UIActivity extends FragmentActivity
{
	private BaseFrame contentView;
	/** Combine with {@link BaseFrame} */
	public Activity activity;
	boolean eventsRegistered = false;

	public static void postEvent(Object event)
	{
		EventBus.getDefault().post(event);
	}

	/**Implementations must override this method
	 * @return the content frame of this activity, or null for no content view
	 */
	public abstract BaseFrame createContentView();

	/**Registers this activity to the event-bus; it is unregistered in {@link #onDestroy()}
	 * 
	 */
	protected final void registerEventBus()
	{
		EventBus.getDefault().register(this);
		eventsRegistered = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		activity = this;
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		contentView = createContentView();
		if (contentView != null)
		{
			if (!isFinishing())
				setContentView(contentView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (eventsRegistered)
		{
			EventBus.getDefault().unregister(this);
		}
	}
}
