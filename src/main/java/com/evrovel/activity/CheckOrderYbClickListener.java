/*
 * Order-check click handler that requests sale activities for the code "YB" from
 * CheckOrderActivity on every click.
 */
package com.evrovel.activity;

import android.view.View;

final class CheckOrderYbClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderYbClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        CheckOrderActivity.loadSaleActivities(activity, "YB");
    }
}
