/*
 * Holds one news article as fastjson reads and writes it: each field is bound by its JSONField
 * name to a capitalised key such as NewsID or PublishTime, so a Java field can be renamed without
 * changing the JSON it matches. Counts, state values and the favourite flag are ints, while the
 * publish and add times stay the strings the JSON carries. getId and setTimestamp work on the
 * timestamp field, not on newsId, so the two ids are kept apart.
 */
package com.evrovel.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 新闻信息
 */
public final class NewsItem implements Serializable {

	/**
	 * NewsID from the server, which is a different value from the one getId returns.
	 */
	@JSONField(name = "NewsID")
	private int newsId;
	@JSONField(name = "Title")
	private String title;
	@JSONField(name = "SourceFrom")
	private String sourceFrom;
	@JSONField(name = "SourceURL")
	private String sourceUrl;
	@JSONField(name = "Content")
	private String content;
	/**
	 * Kept as text, and nothing here parses PublishTime or AddTime, so their format is whatever
	 * the source sends.
	 */
	@JSONField(name = "PublishTime")
	private String publishTime;
	@JSONField(name = "AddTime")
	private String addTime;

	@JSONField(name = "ViewCount")
	private int viewCount;
	@JSONField(name = "BePraisedCount")
	private int bePraisedCount;
	@JSONField(name = "PublishUserID")
	private int publishUserId;
	/**
	 * State, StateA and StateB are stored as plain ints with no range check.
	 */
	@JSONField(name = "State")
	private int state;
	@JSONField(name = "StateA")
	private int stateA;
	@JSONField(name = "StateB")
	private int stateB;
	/**
	 * IsFavorited arrives as an int, not a boolean, so callers compare it with a number.
	 */
	@JSONField(name = "IsFavorited")
	private int favorited;

	/**
	 * The row id that NewsDao stores, read back as getId. It has no JSONField name.
	 */
	private long timestamp; // 时间戳

	public final int getNewsId() {
		return newsId;
	}

	public final void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public final long getId() {
		return timestamp;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	public final void setSourceFrom(String sourceFrom) {
		this.sourceFrom = sourceFrom;
	}

	public final void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public final String getSourceFrom() {
		return sourceFrom;
	}

	public final void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public final void setBePraisedCount(int bePraisedCount) {
		this.bePraisedCount = bePraisedCount;
	}

	public final String getSourceUrl() {
		return sourceUrl;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setPublishUserId(int publishUserId) {
		this.publishUserId = publishUserId;
	}

	public final String getContent() {
		return content;
	}

	public final void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final String getPublishTime() {
		return publishTime;
	}

	public final void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public final void setStateA(int stateA) {
		this.stateA = stateA;
	}

	public final String getAddTime() {
		return addTime;
	}

	public final void setStateB(int stateB) {
		this.stateB = stateB;
	}

	public final int getViewCount() {
		return viewCount;
	}

	public final void setFavorited(int favorited) {
		this.favorited = favorited;
	}

	public final int getBePraisedCount() {
		return bePraisedCount;
	}

	public final int getPublishUserId() {
		return publishUserId;
	}

	public final int getState() {
		return state;
	}

	public final int getStateA() {
		return stateA;
	}

	public final int getStateB() {
		return stateB;
	}

	public final int getFavorited() {
		return favorited;
	}

	/**
	 * Prints under the label gnews and stops after state, so stateA, stateB, favorited and
	 * timestamp are left out of the string.
	 */
	@Override
	public final String toString() {
		return "gnews [newsID=" + newsId + ", title=" + title + ", sourceFrom="
				+ sourceFrom + ", sourceURL=" + sourceUrl + ", content="
				+ content + ", publishTime=" + publishTime + ", addTime="
				+ addTime + ", viewCount=" + viewCount + ", bePraisedCount="
				+ bePraisedCount + ", publishUserID=" + publishUserId
				+ ", state=" + state + ", ]";
	}

}
