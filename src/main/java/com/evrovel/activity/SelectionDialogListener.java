package com.evrovel.activity;

import com.evrovel.component.OnWheelViewListener;

final class SelectionDialogListener extends OnWheelViewListener {

    SelectionDialogListener(PersonalInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int selectedIndex, String item) {
        // Only the chosen item text is kept, in selectedGender; the index is not stored.
        activity.selectedGender = item;
    }

    private final PersonalInformationActivity activity;
}
