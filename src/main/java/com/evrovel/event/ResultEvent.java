package com.evrovel.event;

/** The result of a step, by code. */
public final class ResultEvent extends StateEvent {

	public ResultEvent(String message, int code) {
		super(message, code);
	}

	public int getCode() {
		return getType();
	}
}
