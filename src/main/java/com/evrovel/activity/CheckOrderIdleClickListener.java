package com.evrovel.activity;

import android.view.View;

final class CheckOrderIdleClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderIdleClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
