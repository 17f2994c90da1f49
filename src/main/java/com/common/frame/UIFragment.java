package com.common.frame;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import llib.frame.BaseFrame;

public abstract class UIFragment extends Fragment
{
	protected BaseFrame contentView;

	/** Combine with {@link BaseFrame} */
	public Activity activity;
	boolean eventsRegistered = false;

	public static void postEvent(Object event)
	{
		EventBus.getDefault().post(event);
	}

	/**Implementations must override this method
	 * @return the content frame of this fragment, or null for no view
	 */
	public abstract BaseFrame createContentView();

	/**Registers this fragment to the event-bus; it is unregistered in {@link #onDestroy()}
	 * 
	 */
	protected final void registerEventBus()
	{
		EventBus.getDefault().register(this);
		eventsRegistered = true;
	}

	/**Keeps the host activity for building the content frame
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=getActivity();
    }

	/**
	 * Called by the system to have the fragment instantiate its user interface
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		contentView = createContentView();
		if (contentView != null)
		{
			if (!activity.isFinishing())
				return contentView.getView();
		}
		return null;
	}

	/**
	 * Unregisters from the event-bus if {@link #registerEventBus()} was called
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (eventsRegistered)
		{
			EventBus.getDefault().unregister(this);
		}
	}
}
