/*
 * Starts the registration screen from the login activity when its register button is clicked; the
 * clicked view is not used.
 */
package com.evrovel.activity;

import android.view.View;

/** 登录界面上的注册按钮点击监听。 */
final class LoginRegisterClickListener implements View.OnClickListener {
  final LoginActivity activity;

  LoginRegisterClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
      RegisterActivity.start(activity.activity);
  }
}
