/*
 * Row tag for PeripheralListAdapter that keeps only its adapter.
 */
package com.evrovel.ticket;

final class PeripheralListHolder {
	
	final PeripheralListAdapter owner;
	
	PeripheralListHolder(PeripheralListAdapter owner) {
		this.owner = owner;
	}
}
