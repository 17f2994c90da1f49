package com.evrovel.activity;

import android.view.View;

final class CheckOrderStubClickListener
        implements View.OnClickListener {

    final CheckOrderActivity activity;

    CheckOrderStubClickListener(CheckOrderActivity checkOrderAc) {
        activity = checkOrderAc;
    }

    @Override
    public final void onClick(View view) {
    }
}
