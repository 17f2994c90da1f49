package com.evrovel.activity;

import android.view.View;

final class CheckOrderDummyClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderDummyClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
