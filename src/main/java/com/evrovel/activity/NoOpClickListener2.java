package com.evrovel.activity;

import android.view.View;

/**
 * Click handler whose onClick does nothing.
 */
final class NoOpClickListener2 implements View.OnClickListener {

    NoOpClickListener2(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }

    private final PersonalInformationActivity activity;
}
