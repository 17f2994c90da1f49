/*
 * Receives the delete request's outcome and closes the loading dialog. Only on success does it
 * remove the order from the adapter and redraw the list. In both cases it shows the returned
 * message as a toast.
 */
package com.evrovel.ticket;

import android.app.ProgressDialog;

import com.evrovel.api.DeleteOrderListener;
import com.evrovel.bean.Order;
import com.evrovel.component.ToastUtil;

final class DeleteOrderCallback  implements DeleteOrderListener {
	private final ProgressDialog dialog;
	private final Order order;
	final OrderListAdapter owner;
	
	DeleteOrderCallback(OrderListAdapter owner, ProgressDialog dialog, Order order) {
		this.owner = owner;
		this.dialog = dialog;
		this.order = order;
	}

	@Override
	public final void onResult(boolean success, String message) {
		this.dialog.dismiss();
		if (success) {
			// The item is removed before notifyDataSetChanged, so the redraw no longer shows the
			// deleted row.
			this.owner.removeItem(this.order);
			this.owner.notifyDataSetChanged();
		}
		ToastUtil.show(message);
	}
}
