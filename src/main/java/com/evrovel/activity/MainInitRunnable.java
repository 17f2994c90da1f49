package com.evrovel.activity;

final class MainInitRunnable implements Runnable
{
	final MainActivity activity;
	
	MainInitRunnable(MainActivity paramMainActivity)
	{
		this.activity = paramMainActivity;
	}
	
	@Override
	public final void run()
	{
		MainActivity.resetExiting(this.activity);
	}
}
