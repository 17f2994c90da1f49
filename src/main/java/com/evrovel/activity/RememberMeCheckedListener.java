/*
 * Passes each checked-state change of the remember-me checkbox straight to
 * UserManager.setRememberMe, after calling UserManager.getInstance, so the stored remember-me
 * setting follows the box.
 */
package com.evrovel.activity;

import android.widget.CompoundButton;

import com.evrovel.manager.UserManager;

final class RememberMeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final LoginActivity activity;

	RememberMeCheckedListener(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		UserManager.getInstance();
		UserManager.setRememberMe(isChecked);
	}
}
