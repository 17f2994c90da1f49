package com.evrovel.activity;

import com.evrovel.component.OptionDialog;

final class SelectionDialogListener extends OptionDialog {

    SelectionDialogListener(PersonalInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int selectedIndex, String item) {
        final String msg = (new StringBuilder("[Dialog]selectedIndex: ")).append(selectedIndex).append(", item: ").append(item).toString();
        // Only the chosen item text is kept, in selectedGender; the index is not stored.
        activity.selectedGender = item;
    }

    private final PersonalInformationActivity activity;
}
