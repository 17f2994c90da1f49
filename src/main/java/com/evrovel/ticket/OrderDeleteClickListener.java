/*
 * Handles a row's cancel button by asking for confirmation in an alert dialog. The negative button
 * only dismisses the dialog. The positive button starts the delete through ConfirmDeleteListener
 * for this row's order.
 */
package com.evrovel.ticket;

import android.app.AlertDialog;
import android.view.View;

import com.evrovel.bean.Order;

final class OrderDeleteClickListener implements View.OnClickListener {
	private final Order order;
	final OrderListAdapter owner;
	
	OrderDeleteClickListener(OrderListAdapter owner, Order order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(owner.activity).setTitle("确认删除订单?")
		.setNegativeButton("取消", new CancelDialogListener(owner))
		.setPositiveButton("确定", new ConfirmDeleteListener(owner, order))
				.create().show();
	}
}
