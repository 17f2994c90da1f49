package com.evrovel.activity;

import android.view.View;

final class CheckOrderNullClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderNullClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
