package com.evrovel.activity;

import android.view.View;

/**
 * Cancel path: closes the picker and hides its title and wheel without keeping a choice.
 */
final class DismissClickListener implements View.OnClickListener {

    DismissClickListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
        // 8 is View.GONE.
        activity.titleLayout.setVisibility(8);
        activity.wheelOneLayout.setVisibility(8);
    }

    private final PersonalInformationActivity activity;
}
