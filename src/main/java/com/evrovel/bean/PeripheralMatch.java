package com.evrovel.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PeripheralMatch implements Serializable {
	private static final long serialVersionUID = 1L;
	@JSONField(name="title")
	private String title;
	/**
	 * The JSON key "describe" binds to the field desribe, named as its accessors getDesribe and
	 * setDesribe are.
	 */
	@JSONField(name="describe")
	private String desribe;
	/**
	 * drawable is read from JSON as an int.
	 */
	@JSONField(name="drawable")
	private int drawable;

	
    private long _id;

	public String getDesribe() {
		return desribe;
	}

	public int getDrawable() {
		return drawable;
	}

	public String getTitle() {
		return title;
	}

	public void setDesribe(String desribe) {
		this.desribe = desribe;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
