package com.evrovel.event;

/**
 * Posted when a payment page closes: the order changed, and the screens of the purchase close.
 * Its code is its type.
 */
public final class CloseEvent extends StateEvent {
	public static final int CLOSED = 101;
	public static final int ORDER_CHANGED = CLOSED;

	public CloseEvent(String message) {
		super(message, CLOSED);
	}

	public int getCode() {
		return getType();
	}

	public boolean isClose() {
		return getType() == CLOSED;
	}
}
