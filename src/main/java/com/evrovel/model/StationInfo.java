/*
 * Holds one station as fastjson maps it, with each field bound to the key in its JSONField
 * annotation, mostly snake_case names such as en_name, site_code and line_num. All values are
 * Strings except isDefault, which is an int. Getters exist only for enName, name, siteCode,
 * lineNum, sortLetters, isDefault, hx and hy. The id, code, projectId, userId, lx, ly, mx, my, ehx
 * and ehy fields can only be set.
 */
package com.evrovel.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 站点信息
 */
public final class StationInfo implements Serializable {

	@JSONField(name = "id")
	private String id;
	@JSONField(name = "name")
	private String name;
	@JSONField(name = "code")
	private String code;
	@JSONField(name = "en_name")
	private String enName;
	@JSONField(name = "site_code")
	private String siteCode;
	@JSONField(name = "line_num")
	private String lineNum;
	@JSONField(name = "project_id")
	private String projectId;
	@JSONField(name = "user_id")
	private String userId;
	/**
	 * IsDefault is an int with no range check, so any number the JSON sends is kept as it is.
	 */
	@JSONField(name = "IsDefault")
	private int isDefault;
	/**
	 * SortLetters is stored as sent, and nothing here derives it from the name.
	 */
	@JSONField(name = "SortLetters")
	private String sortLetters;

	/**
	 * These eight String fields are bound to keys of the same name, and only hx and hy can be read
	 * back through getters.
	 */
	@JSONField(name = "lx")
	private String lx;
	@JSONField(name = "ly")
	private String ly;
	@JSONField(name = "mx")
	private String mx;
	@JSONField(name = "my")
	private String my;
	@JSONField(name = "hx")
	private String hx;
	@JSONField(name = "hy")
	private String hy;
	@JSONField(name = "ehx")
	private String ehx;
	@JSONField(name = "ehy")
	private String ehy;

	public final String getEnName() {
		return enName;
	}

	public final void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getLineNum() {
		return lineNum;
	}

	public final void setEnName(String enName) {
		this.enName = enName;
	}

	public final String getName() {
		return name;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getSiteCode() {
		return siteCode;
	}

	public final void setLineNum(String lineNum) {
		this.lineNum = lineNum;
	}

	public final String getHx() {
		return hx;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getHy() {
		return hy;
	}

	public final void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public final String getSortLetters() {
		return sortLetters;
	}

	public final void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public final int getIsDefault() {
		return isDefault;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final void setLx(String lx) {
		this.lx = lx;
	}

	public final void setLy(String ly) {
		this.ly = ly;
	}

	public final void setMx(String mx) {
		this.mx = mx;
	}

	public final void setMy(String my) {
		this.my = my;
	}

	public final void setHx(String hx) {
		this.hx = hx;
	}

	public final void setHy(String hy) {
		this.hy = hy;
	}

	public final void setEhx(String ehx) {
		this.ehx = ehx;
	}

	public final void setEhy(String ehy) {
		this.ehy = ehy;
	}

	public final void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
