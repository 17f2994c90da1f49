/*
 * Dismisses the order-delete confirmation dialog when its negative button is pressed, and changes
 * nothing else.
 */
package com.evrovel.ticket;

import android.content.DialogInterface;

final class CancelDialogListener  implements DialogInterface.OnClickListener {
	final OrderListAdapter owner;

	CancelDialogListener(OrderListAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
