package com.evrovel.event;

/** Posted after the user's details were changed on the server. */
public final class UserInfoChangedEvent extends StateEvent {
	public static final int TYPE_MODIFIED = 1;

	public UserInfoChangedEvent(String message, int type) {
		super(message, type);
	}
}
