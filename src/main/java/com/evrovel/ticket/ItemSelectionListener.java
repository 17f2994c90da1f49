/*
 * Receives the tapped row position from ChooseItemClickListener after ChooseItemAdapter has
 * redrawn the selection.
 */
package com.evrovel.ticket;

public interface ItemSelectionListener {

	public void onItemSelect(int selectedPosition);

}
