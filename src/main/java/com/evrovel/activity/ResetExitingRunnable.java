/*
 * A Runnable that, when run, calls MainActivity.resetExiting on the activity it was built with.
 */
package com.evrovel.activity;

final class ResetExitingRunnable implements Runnable
{
	final MainActivity activity;
	
	ResetExitingRunnable(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		MainActivity.resetExiting(this.activity);
	}
}
