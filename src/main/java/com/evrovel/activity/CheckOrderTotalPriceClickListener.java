/*
 * Click listener for the check-order screen that keeps a reference to its activity; clicking does
 * nothing.
 */
package com.evrovel.activity;

import android.view.View;

final class CheckOrderTotalPriceClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderTotalPriceClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
