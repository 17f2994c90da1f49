package com.evrovel.activity;

import android.view.View;

final class CheckOrderPassiveClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderPassiveClickListener(CheckOrderActivity checkOrderActivity) {
        activity = checkOrderActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
