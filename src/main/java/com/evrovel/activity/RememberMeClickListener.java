/*
 * Makes a click on the llRememberMe view flip the activity's remember-me checkbox, so the whole
 * row behaves like the box itself; clicks from any other view id fall to default and do nothing.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class RememberMeClickListener implements View.OnClickListener {
	final LoginActivity activity;

	RememberMeClickListener(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.llRememberMe:
			if (activity.rememberMeCheckBox.isChecked()) {
				this.activity.rememberMeCheckBox.setChecked(false);
			} else {
				activity.rememberMeCheckBox.setChecked(true);
			}
			break;
		default:
			break;
		}
	}
}
