/*
 * Forwards a view click to the owner's clickListener, passing the owner and the constant 1. The
 * clicked view itself is ignored.
 */
package com.evrovel.util;

import android.view.View;

final class DialogButtonForwarder implements View.OnClickListener {
	final DialogHelper owner;

	DialogButtonForwarder(DialogHelper dialogHelper) {
		this.owner = dialogHelper;
	}

	@Override
	public final void onClick(View view) {
		owner.clickListener.onClick(owner, 1);
	}
}
