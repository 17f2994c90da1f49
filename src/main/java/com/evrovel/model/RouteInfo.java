/*
 * Describes one route between two stations as fastjson maps it. The B_ and start_ JSON keys fill
 * the start-side fields, and the E_ and end_ keys fill the end side. Every field is a String with
 * a plain getter and setter, including amount and the favourite and recent-use flags, so no
 * parsing or validation happens here.
 */
package com.evrovel.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 线路详情
 */
public final class RouteInfo implements Serializable {

	/**
	 * Code and name come as separate keys for each end, so one can be present without the other.
	 */
	@JSONField(name = "B_station_code")
	private String startStationCode;
	@JSONField(name = "E_station_code")
	private String endStationCode;
	@JSONField(name = "B_station_name")
	private String startStationName;
	@JSONField(name = "E_station_name")
	private String endStationName;
	@JSONField(name = "frStationId")
	private String frStationId;

	@JSONField(name = "start_line")
	private String startLine;
	@JSONField(name = "end_line")
	private String endLine;

	/**
	 * Amount arrives as text under the key Amount and is not parsed here.
	 */
	@JSONField(name = "Amount")
	private String amount;
	/**
	 * The key is matched exactly as written, IsFavoritte, so this field is filled only when the
	 * JSON uses that spelling.
	 */
	@JSONField(name = "IsFavoritte")
	private String favorite;

	@JSONField(name = "IsRecentUse")
	private String recentUse;

	public final String getFrStationId() {
		return frStationId;
	}

	public final void setFrStationId(String frStationId) {
		this.frStationId = frStationId;
	}

	public final String getStartLine() {
		return startLine;
	}

	public final void setStartLine(String startLine) {
		this.startLine = startLine;
	}

	public final String getEndLine() {
		return endLine;
	}

	public final void setEndLine(String endLine) {
		this.endLine = endLine;
	}

	public final String getStartStationCode() {
		return startStationCode;
	}

	public final void setStartStationCode(String startStationCode) {
		this.startStationCode = startStationCode;
	}

	public final String getEndStationCode() {
		return endStationCode;
	}

	public final void setEndStationCode(String endStationCode) {
		this.endStationCode = endStationCode;
	}

	public final String getStartStationName() {
		return startStationName;
	}

	public final void setStartStationName(String startStationName) {
		this.startStationName = startStationName;
	}

	public final String getEndStationName() {
		return endStationName;
	}

	public final void setEndStationName(String endStationName) {
		this.endStationName = endStationName;
	}

	public final String getAmount() {
		return amount;
	}

	public final void setAmount(String amount) {
		this.amount = amount;
	}

	public final String getFavorite() {
		return favorite;
	}

	public final void setFavorite(String favorite) {
		this.favorite = favorite;
	}

	public final String getRecentUse() {
		return recentUse;
	}

	public final void setRecentUse(String recentUse) {
		this.recentUse = recentUse;
	}
}
