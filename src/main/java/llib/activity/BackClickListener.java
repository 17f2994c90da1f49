/*
 * Closes the TitleBar's activity by calling finish on it when the back button is clicked.
 */
package llib.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final TitleBar titleBar;

    BackClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v) {
        titleBar.activity.finish();
    }

}
