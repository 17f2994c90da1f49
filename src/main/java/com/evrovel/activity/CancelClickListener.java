/*
 * Closes the owning SelectActivity on click by calling finish, with no result or preference
 * written.
 */
package com.evrovel.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    CancelClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    final SelectActivity activity;
}
