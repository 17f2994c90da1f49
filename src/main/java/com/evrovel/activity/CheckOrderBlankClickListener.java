package com.evrovel.activity;

import android.view.View;

final class CheckOrderBlankClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderBlankClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
