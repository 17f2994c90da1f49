/*
 * Runs when the user confirms deleting an order. It closes the confirmation and shows a loading
 * dialog. It then sends a delete request built from the current user's id and the order number.
 * The request reports to a DeleteOrderCallback that holds the same progress dialog and order, so
 * the callback can close the dialog and remove exactly this row.
 */
package com.evrovel.ticket;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.evrovel.api.DeleteOrderRequest;
import com.evrovel.bean.Order;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	private final Order order;
	final OrderListAdapter owner;
	
	ConfirmDeleteListener(OrderListAdapter owner, Order order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ProgressDialog progressDialog = LoadingDialogs.create(owner.activity);
		progressDialog.show();
		Map<String, String> map = new HashMap<String, String>();
		// init() runs on every click, before getUser() is read for the request.
		UserManager.init();
		map.put("user_id", UserManager.getUser().getUserId());
		map.put("order_no", this.order.getOrder_no());
		new DeleteOrderRequest(new DeleteOrderCallback(this.owner, progressDialog, this.order), owner.activity, map).send();
	}
}
