/*
 * Handler bound to the looper of the thread that creates it; no message code gets its own case, so
 * every message goes to Handler's default handling.
 */
package com.evrovel.activity;

import android.os.Handler;
import android.os.Message;

final class MainTestHandler extends Handler
{
	final MainTestActivity activity;
	
	MainTestHandler(MainTestActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message)
	{
      switch (message.what) {
      }
      super.handleMessage(message);
    }
}
