/*
 * Carries one order as fastjson maps it. Every field, price included, is kept as a String under a
 * snake_case JSON key such as project_id or begin_site. Apart from getPrice, the class only offers
 * setters.
 */
package com.evrovel.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 订单信息
 */
public final class OrderInfo implements Serializable {

	@JSONField(name = "id")
	private String orderId;
	@JSONField(name = "code")
	private String orderCode;
	@JSONField(name = "project_id")
	private String projectId;
	@JSONField(name = "user_id")
	private String userId;
	/**
	 * Price stays text, so no number parsing or rounding happens here, and callers that compute
	 * with it must parse it.
	 */
	@JSONField(name = "price")
	private String price;
	@JSONField(name = "begin_site")
	private String beginSite;
	@JSONField(name = "end_site")
	private String endSite;

	public final String getPrice() {
		return price;
	}

	public final void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public final void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final void setBeginSite(String beginSite) {
		this.beginSite = beginSite;
	}

	public final void setEndSite(String endSite) {
		this.endSite = endSite;
	}

	public final void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public final void setPrice(String price) {
		this.price = price;
	}
}
