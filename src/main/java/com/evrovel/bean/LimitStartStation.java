/*
 * Holds one start-station entry, its code, status, address and a related station list, as strings
 * that fastjson binds under the same JSONField names, with plain accessors.
 */
package com.evrovel.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LimitStartStation implements Serializable {
	private static final long serialVersionUID = 1L;
	@JSONField(name="start_station")
	private String start_station;
	@JSONField(name="station_status")
	private String station_status;
	/**
	 * The station list arrives as one string, so any list structure is carried in the text and is
	 * not parsed here.
	 */
	@JSONField(name="start_station_list")
	private String start_station_list;
	@JSONField(name="address")
	private String address;
	
	private long _id;
	
	public String getAddress() {
		return address;
	}
	public String getStart_station() {
		return start_station;
	}
	public String getStart_station_list() {
		return start_station_list;
	}
	public String getStation_status() {
		return station_status;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setStart_station(String start_station) {
		this.start_station = start_station;
	}
	public void setStart_station_list(String start_station_list) {
		this.start_station_list = start_station_list;
	}
	public void setStation_status(String station_status) {
		this.station_status = station_status;
	}
	
}
