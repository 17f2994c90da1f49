/*
 * Carries one station record as strings: id, local and English names, line number, site code and
 * line name, with no JSON key annotations and nothing beyond accessors.
 */
package com.evrovel.bean;

import com.common.sort.SortOrder;

public class Site extends SortOrder{
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String line_num;
	private String en_name;
	private String site_code;
	private String linesName;
	
	public Site() {
	}
	
	/**
	 * Fills all six fields in the order id, name, line_num, en_name, site_code, linesName;
	 * swapping two string arguments still compiles, so callers must keep this order.
	 */
	public Site(String id, String name, String line_num, String en_name,
			String site_code, String linesName) {
		this.id = id;
		this.name = name;
		this.line_num = line_num;
		this.en_name = en_name;
		this.site_code = site_code;
		this.linesName = linesName;
	}

	public String getEn_name() {
		return en_name;
	}
	public String getId() {
		return id;
	}
	public String getLine_num() {
		return line_num;
	}
	public String getLinesName() {
		return linesName;
	}
	public String getName() {
		return name;
	}
	public String getSite_code() {
		return site_code;
	}
	public void setEn_name(String en_name) {
		this.en_name = en_name;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLine_num(String line_num) {
		this.line_num = line_num;
	}
	public void setLinesName(String linesName) {
		this.linesName = linesName;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSite_code(String site_code) {
		this.site_code = site_code;
	}
}
