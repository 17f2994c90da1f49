/*
 * Opens the forgotten-password screen when the login screen's button is tapped, starting it from
 * the login activity's own activity reference.
 */
package com.evrovel.activity;

import android.view.View;

/** 登录界面上的“忘记密码”按钮点击监听。 */
final class LoginForgetPswClickListener implements View.OnClickListener {
  final LoginActivity activity;

  LoginForgetPswClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
      ForgetPswActivity.start(activity.activity);
  }
}
