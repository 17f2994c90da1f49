package com.evrovel.activity;

final class ResetExitingRunnable implements Runnable
{
	final MainActivity activity;
	
	ResetExitingRunnable(MainActivity paramMainActivity)
	{
		this.activity = paramMainActivity;
	}
	
	@Override
	public final void run()
	{
		MainActivity.resetExiting(this.activity);
	}
}
