/*
 * Order-check click handler that has CheckOrderActivity load sale activities for the code "UPACP",
 * whatever view was clicked.
 */
package com.evrovel.activity;

import android.view.View;

final class CheckOrderUpacpClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderUpacpClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        CheckOrderActivity.loadSaleActivities(activity, "UPACP");
    }
}
