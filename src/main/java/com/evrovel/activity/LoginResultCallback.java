/*
 * Handles the result of a login request started from the login screen. The progress dialog is
 * always dismissed first. On success with a returned user, a new user is built and made current,
 * then persisted, a login event is posted and the screen closes. Otherwise the error message is
 * shown.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;

import com.evrovel.bean.User;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;
import com.evrovel.event.LoginStateEvent;
import com.evrovel.api.LoginListener;
import com.evrovel.manager.UserManager;

final class LoginResultCallback implements LoginListener {
  final LoginActivity activity;
  private final ProgressDialog dialog;

  LoginResultCallback(LoginActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onResult(boolean success, User item, String errMsg) {
    LoadingDialogs.dismiss(dialog);
    // A success flag with a null user is treated like a failure, so the toast shows errMsg.
    if (success && item != null) {
      User user = new User();
      // The account comes from what was typed on the login screen; the code, user id and image
      // path come from the server's reply.
      user.setAccount(activity.accountInput.getText().toString());
      user.setCode(item.getCode());
      user.setUserId(item.getUserId());
      // The host prefix is added only for a non-empty image path, so a missing path leaves the new
      // user's image unset.
      if (item.getUser_img() != null && !item.getUser_img().equals("")) {
        user.setUser_img(com.common.network.BaseRequest.host("http://server.example/files/")
            + item.getUser_img());
      }

      UserManager.getInstance().setCurrentUser(user);

      // persist runs after setCurrentUser so that the stored copy holds the new user.
      UserManager.persist();
      
      // 通知收到消息的界面返回主页
      LoginActivity.postEvent(new LoginStateEvent("",
    		  LoginStateEvent.LOGIN));

      ToastUtil.show("登录成功");
      activity.finish();

    } else {
      ToastUtil.show(errMsg);
    }
  }
}
