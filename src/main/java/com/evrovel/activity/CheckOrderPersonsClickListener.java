/*
 * Click listener for the check-order screen that keeps a reference to its activity; clicking does
 * nothing.
 */
package com.evrovel.activity;

import android.view.View;

final class CheckOrderPersonsClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderPersonsClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
