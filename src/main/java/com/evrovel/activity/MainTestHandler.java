package com.evrovel.activity;

import android.os.Handler;
import android.os.Message;

final class MainTestHandler extends Handler
{
	final MainTestActivity activity;
	
	MainTestHandler(MainTestActivity paramMainTestActivity)
	{
      super();
      this.activity = paramMainTestActivity;
	}
	
	@Override
	public final void handleMessage(Message paramMessage)
	{
      switch (paramMessage.what) {
      }
      super.handleMessage(paramMessage);
    }
}
