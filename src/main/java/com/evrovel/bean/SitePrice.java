/*
 * Holds the price for travel between a begin site and an end site, plus an id, all as strings;
 * price is stored unparsed, so any arithmetic needs a conversion by the caller.
 */
package com.evrovel.bean;

import com.common.sort.SortOrder;

public class SitePrice extends SortOrder{
	private static final long serialVersionUID = 1L;

	private String id;
	private String begin_site;
	private String end_site;
	private String price;
	
	public String getBegin_site() {
		return begin_site;
	}
	public String getEnd_site() {
		return end_site;
	}
	public String getId() {
		return id;
	}
	public String getPrice() {
		return price;
	}
	public void setBegin_site(String begin_site) {
		this.begin_site = begin_site;
	}
	public void setEnd_site(String end_site) {
		this.end_site = end_site;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPrice(String price) {
		this.price = price;
	}
}
