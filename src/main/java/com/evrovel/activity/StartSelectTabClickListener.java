package com.evrovel.activity;

import android.view.View;

final class StartSelectTabClickListener implements View.OnClickListener {

    StartSelectTabClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // true picks the start station; two other listeners do the same.
        SelectActivity.startForStartStation(activity.activity, true);
    }

    private final SearchActivity activity;
}
