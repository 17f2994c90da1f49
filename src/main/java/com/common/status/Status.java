/*
 * Pairs a text label with an integer code. The only constructor sets ready to true, so a new
 * Status reports isReady as true. The three STATE_ values are public static fields that are not
 * final.
 */
package com.common.status;

public class Status {
	
	public static int STATE_IDLE = 0;
	public static int STATE_RUNNING = 1;
	public static int STATE_DONE = 2;
	
	protected boolean ready = false;
	protected int code;//编码
	protected String label;//描述
	
	public Status(String label, int code) {
		this.label = label;
		this.code = code;
		this.ready = true;
	}
	
	public final boolean isReady() {
		return this.ready;
	}
	
	public final int getCode() {
		return code;
	}
}
