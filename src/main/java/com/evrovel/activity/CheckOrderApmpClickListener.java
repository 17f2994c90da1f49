/*
 * Order-check click handler that asks CheckOrderActivity to load sale activities for the code
 * "APMP". The clicked view is ignored.
 */
package com.evrovel.activity;

import android.view.View;

final class CheckOrderApmpClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderApmpClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        CheckOrderActivity.loadSaleActivities(activity, "APMP");
    }
}
