package com.evrovel.activity;

import android.view.View;

final class SuggestTextTwoClickListener
        implements View.OnClickListener {

    final SuggestActivity activity;

    SuggestTextTwoClickListener(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.suggestContactContent = activity.suggestContact.getText().toString().trim();
    }
}
