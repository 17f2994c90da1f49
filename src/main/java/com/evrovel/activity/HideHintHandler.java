/*
 * Receives the delayed messages that the letter and number index listeners post to hide the
 * catalog hint; values of what other than 0 change nothing.
 */
package com.evrovel.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideHintHandler extends Handler {

    HideHintHandler(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
        default:
            break;

        // what 0 hides the catalog hint; INVISIBLE keeps its layout space.
        case 0:
            activity.catalogTitle.setVisibility(View.INVISIBLE);
            break;
        }
        // The base Handler.handleMessage runs for every message, whichever case matched.
        super.handleMessage(msg);
    }

    final SelectActivity activity;
}
