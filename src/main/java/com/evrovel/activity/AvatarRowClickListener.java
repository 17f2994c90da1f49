package com.evrovel.activity;

import android.view.View;

/**
 * Click handler of the avatar row, whose onClick does nothing.
 */
final class AvatarRowClickListener implements View.OnClickListener {

    AvatarRowClickListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }

    private final PersonalInformationActivity activity;
}
