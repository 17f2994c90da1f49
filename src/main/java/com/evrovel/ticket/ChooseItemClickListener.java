/*
 * Shared row click handler for ChooseItemAdapter: it turns the Integer position tag set in getView
 * into a selection, redraws through select, and then informs the adapter's listener if one is set.
 */
package com.evrovel.ticket;

import android.view.View;

final class ChooseItemClickListener implements View.OnClickListener {
    final ChooseItemAdapter adapter;

    ChooseItemClickListener(ChooseItemAdapter chooseItemAdapter) {
	super();
	this.adapter = chooseItemAdapter;
    }

    public final void onClick(View view) {
	this.adapter.selectedPosition = (Integer) view.getTag();
	this.adapter.select(this.adapter.selectedPosition);
	if (this.adapter.selectionListener != null) {
	    this.adapter.selectionListener.onItemSelect(this.adapter.selectedPosition);
	}
    }
}
