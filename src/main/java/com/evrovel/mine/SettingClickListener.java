/*
 * Click handler for the settings icon passed to the TitleBar in UserCenterFragment; it opens
 * SettingActivity.
 */
package com.evrovel.mine;

import android.view.View;

import com.evrovel.activity.SettingActivity;

final class SettingClickListener implements View.OnClickListener {

	final UserCenterFragment owner;
	
	SettingClickListener(final UserCenterFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		SettingActivity.start(this.owner.activity);
	}
	
}
