/*
 * Finishes the owning SelectActivity when clicked; like the cancel listener, it writes nothing
 * before closing.
 */
package com.evrovel.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    CloseClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    final SelectActivity activity;
}
