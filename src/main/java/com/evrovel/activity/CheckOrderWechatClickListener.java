/*
 * Order-check click handler that loads sale activities for the code "WX" through
 * CheckOrderActivity's static helper.
 */
package com.evrovel.activity;

import android.view.View;

final class CheckOrderWechatClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderWechatClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        CheckOrderActivity.loadSaleActivities(activity, "WX");
    }
}
