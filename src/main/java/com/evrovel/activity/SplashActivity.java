/*
 * Shows an empty splash frame. It finishes at once when started with the EXIT extra set to true;
 * otherwise it runs SplashRedirectRunnable two seconds later. createIntent adds
 * FLAG_ACTIVITY_CLEAR_TOP, so a caller can add EXIT to that intent to clear the activities above
 * the splash and then close the splash itself.
 */
package com.evrovel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.common.frame.UIActivity;

import llib.frame.BaseFrame;
import llib.activity.ActivityFrame;

public class SplashActivity extends UIActivity {
  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, SplashActivity.class);
    /*
     * 设置 FLAG_ACTIVITY_CLEAR_TOP 标志位，SplashActivity 之上的 Activity 出栈。
     */
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }
  
  private ActivityFrame frame;
  /**
   * Screen to go to next. It starts as FeaturesActivity and is package-visible, so classes in this
   * package can read or replace it.
   */
  Class<?> nextActivity = FeaturesActivity.class;
  
  @Override
  public final BaseFrame createContentView() {
    frame = new ActivityFrame(activity);
    return frame;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    /**
     * 如果包含EXIT值，则直接结束，否则两秒后继续启动
     */
    Intent intent = this.getIntent();
    // The extra defaults to false, so a normal launch continues to the delayed redirect.
    boolean isNeedExit = intent.getBooleanExtra("EXIT", false);
    if (isNeedExit) {
      finish();
    } else {
      // Runs SplashRedirectRunnable after 2000 ms on the thread that created the Handler.
      new Handler().postDelayed(new SplashRedirectRunnable(this), 2000);
    }
  }
}
