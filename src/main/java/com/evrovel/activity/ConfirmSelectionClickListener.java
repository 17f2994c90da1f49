package com.evrovel.activity;

import android.view.View;

final class ConfirmSelectionClickListener implements View.OnClickListener {

    ConfirmSelectionClickListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
        activity.titleLayout.setVisibility(View.GONE);
        // The wheel's selected item goes into both selectedGender and the gender field, so the choice
        // outlives the dialog.
        activity.selectedGender = activity.wheelView.getSeletedItem();
        activity.genderText.setText(activity.selectedGender);
        activity.wheelOneLayout.setVisibility(View.GONE);
    }

    private final PersonalInformationActivity activity;
}
