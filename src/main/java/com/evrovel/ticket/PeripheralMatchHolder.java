package com.evrovel.ticket;

/**
 * Row tag for PeripheralMatchAdapter that keeps only its adapter.
 */
final class PeripheralMatchHolder {
	
	final PeripheralMatchAdapter owner;
	
	PeripheralMatchHolder(PeripheralMatchAdapter owner) {
		this.owner = owner;
	}
}
