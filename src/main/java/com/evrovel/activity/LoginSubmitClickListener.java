/*
 * Runs the login screen's account check on tap and sends the login request only when that check
 * passes.
 */
package com.evrovel.activity;

import android.view.View;

/** 登录界面上的“登录”监听器。 */
final class LoginSubmitClickListener implements View.OnClickListener {
  final LoginActivity activity;

  LoginSubmitClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    boolean valid = LoginActivity.validateAccount(activity);
    if (valid) {
      LoginActivity.login(activity);
    }
  }
}
