/*
 * Carries one station-to-station fare entry as strings that fastjson binds by JSONField keys:
 * start and end names, three-letter codes, metro lines, price and two flags. Several keys differ
 * from the field names, so a JSON rename must change the annotation, not the field.
 */
package com.evrovel.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FRStation implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@JSONField(name="cn_startname")
	private String cn_startname;//发站名称
	@JSONField(name="cn_endname")
	private String cn_endname;//到站
	/**
	 * The JSON keys start_station and end_station, not the field names, carry these two codes.
	 */
	@JSONField(name="start_station")
	private String b_station_code;//发站三字码
	@JSONField(name="end_station")
	private String e_station_code;//到站三字码
	/**
	 * The key is spelled satrt_line, and so is the setter setSatrt_line, while the field and
	 * getStart_line use start_line.
	 */
	@JSONField(name="satrt_line")
	private String start_line;//发站地铁线
	@JSONField(name="end_line")
	private String end_line;//到站地铁线
	@JSONField(name="tick_price")
	private String tick_price;//票价
	@JSONField(name="frStationId")
	private String frStationId;//返乡站点Id
	
	/**
	 * Both flag keys begin with a capital letter and hold string values, so callers compare text
	 * rather than booleans.
	 */
	@JSONField(name="IsRecentUse")
	private String isRecentUse;//是否最近使用
	
	@JSONField(name="IsFavoritte")
	private String isFavoritte;//是否收藏
	
    private long _id;
    
    
	public String getB_station_code() {
		return b_station_code;
	}
	public String getCn_endname() {
		return cn_endname;
	}
	public String getCn_startname() {
		return cn_startname;
	}
	public String getE_station_code() {
		return e_station_code;
	}
	public String getEnd_line() {
		return end_line;
	}
	/**
	 * The accessors for frStationId use an upper-case FR prefix.
	 */
	public String getFRStationId() {
		return frStationId;
	}
	public String getIsFavoritte() {
		return isFavoritte;
	}
	public String getIsRecentUse() {
		return isRecentUse;
	}
	public String getStart_line() {
		return start_line;
	}
	public String getTick_price() {
		return tick_price;
	}
	public void setB_station_code(String b_station_code) {
		this.b_station_code = b_station_code;
	}
	public void setCn_endname(String cn_endname) {
		this.cn_endname = cn_endname;
	}
	public void setCn_startname(String cn_startname) {
		this.cn_startname = cn_startname;
	}
	public void setE_station_code(String e_station_code) {
		this.e_station_code = e_station_code;
	}
	public void setEnd_line(String end_line) {
		this.end_line = end_line;
	}
	public void setFRStationId(String frStationId) {
		this.frStationId = frStationId;
	}
	public void setIsFavoritte(String isFavoritte) {
		this.isFavoritte = isFavoritte;
	}
	public void setIsRecentUse(String isRecentUse) {
		this.isRecentUse = isRecentUse;
	}
	public void setSatrt_line(String satrt_line) {
		this.start_line = satrt_line;
	}
	public void setTick_price(String tick_price) {
		this.tick_price = tick_price;
	}
	
}
