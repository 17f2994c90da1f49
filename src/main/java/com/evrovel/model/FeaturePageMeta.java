/*
 * Bundles four int resource ids for one feature page: a background image, a foreground image, a
 * text image and a text string. Only the background id has a setter, and toString prints all four
 * values.
 */
package com.evrovel.model;

import java.io.Serializable;

/**
 * 特色功能图片元数据封装
 */
public final class FeaturePageMeta implements Serializable{

	private int backgroundImageResId;
	private int foregroundImageResId;
	private int textImageResId;
	private int textResId;

	public final int getBackgroundImageResId() {
		return backgroundImageResId;
	}

	public final void setBackgroundImageResId(int backgroundImageResId) {
		this.backgroundImageResId = backgroundImageResId;
	}

	public final int getForegroundImageResId() {
		return foregroundImageResId;
	}

	public final int getTextImageResId() {
		return textImageResId;
	}

	@Override
	public final String toString() {
		return "FeaturePageMeta [backgroundImageResId=" + backgroundImageResId
				+ ", foregroundImageResId=" + foregroundImageResId
				+ ", textImageResId=" + textImageResId + ", textResId="
				+ textResId + "]";
	}
}
