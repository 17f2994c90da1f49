package com.evrovel.event;

/**
 * An event-bus message: a type the receivers test and the message it came with. An event is
 * posted once the change it tells of has happened, so it reports success.
 */
public class StateEvent {
	private final String message;
	private final int type;

	public StateEvent(String message, int type) {
		this.message = message;
		this.type = type;
	}

	public final int getType() {
		return type;
	}

	public final String getMessage() {
		return message;
	}

	public final boolean isSuccess() {
		return true;
	}
}
