package com.evrovel.activity;

import com.evrovel.component.OnWheelViewListener;

final class SelectionDialogListener extends OnWheelViewListener {

    SelectionDialogListener(PersonalInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int selectedIndex, String item) {
        final String msg = (new StringBuilder("[Dialog]selectedIndex: ")).append(selectedIndex).append(", item: ").append(item).toString();
        // Only the chosen item text is kept, in pendingUrl; the index is not stored.
        activity.pendingUrl = item;
    }

    private final PersonalInformationActivity activity;
}
