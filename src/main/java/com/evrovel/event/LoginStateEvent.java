package com.evrovel.event;

/** Posted after a login or a logout. */
public final class LoginStateEvent extends StateEvent {
	public static final int LOGIN = 1;
	public static final int LOGOUT = 2;

	public LoginStateEvent(String message, int type) {
		super(message, type);
	}
}
