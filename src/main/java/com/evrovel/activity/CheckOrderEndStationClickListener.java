/*
 * Click listener for the check-order screen that keeps a reference to its activity; clicking does
 * nothing.
 */
package com.evrovel.activity;

import android.view.View;

final class CheckOrderEndStationClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderEndStationClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
