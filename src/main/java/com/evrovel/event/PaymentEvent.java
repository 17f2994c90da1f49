package com.evrovel.event;

/** Posted after an order was paid. */
public final class PaymentEvent extends StateEvent {
	public static final int PAID = 1;

	public PaymentEvent(String message, int type) {
		super(message, type);
	}
}
