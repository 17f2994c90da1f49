/*
 * Describes a ticket sale activity read through fastjson: its type, a discount percent, a fixed
 * amount and an activity number, each bound to an explicit JSON key and kept as a string.
 */
package com.evrovel.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.sort.SortOrder;

public class TickActivity extends SortOrder {
	private static final long serialVersionUID = 1L;
	/**
	 * The field, its accessors and the JSON key all use the spelling activiey_type; changing the
	 * annotation name stops the value being read from payloads that use this key.
	 */
	@JSONField(name = "activiey_type")
	private String activiey_type;
	@JSONField(name = "discount_percent")
	private String discount_percent;
	@JSONField(name = "fixAmount")
	private String fixAmount;
	@JSONField(name = "sale_activity_no")
	private String sale_activity_no;

	public String getActiviey_type() {
		return activiey_type;
	}

	public String getDiscount_percent() {
		return discount_percent;
	}

	public String getFixAmount() {
		return fixAmount;
	}

	public String getSale_activity_no() {
		return sale_activity_no;
	}

	public void setActiviey_type(String activiey_type) {
		this.activiey_type = activiey_type;
	}

	public void setDiscount_percent(String discount_percent) {
		this.discount_percent = discount_percent;
	}

	public void setFixAmount(String fixAmount) {
		this.fixAmount = fixAmount;
	}

	public void setSale_activity_no(String sale_activity_no) {
		this.sale_activity_no = sale_activity_no;
	}
}
