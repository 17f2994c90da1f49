/*
 * Click handler on the user info edit screen that hands the submission to
 * UserInfoEditActivity.submitUserInfo, ignoring which view was clicked.
 */
package com.evrovel.activity;

import android.view.View;

final class UserInfoEditClickListener
        implements View.OnClickListener {

    final UserInfoEditActivity activity;

    UserInfoEditClickListener(UserInfoEditActivity userInfoEditActivity) {
        activity = userInfoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoEditActivity.submitUserInfo(activity);
    }
}
