/*
 * Closes the gender dialog and hides the title and wheel layouts, leaving selectedGender and the
 * gender field unchanged, unlike the confirm listener.
 */
package com.evrovel.activity;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    DismissClickListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
        activity.titleLayout.setVisibility(View.GONE);
        activity.wheelOneLayout.setVisibility(View.GONE);
    }

    private final PersonalInformationActivity activity;
}
