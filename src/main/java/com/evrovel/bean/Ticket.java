/*
 * Stores one issued ticket: id, ticket code, the order number it belongs to, a total and a
 * creation date, all as strings with no JSON annotations.
 */
package com.evrovel.bean;

import com.common.sort.SortOrder;

public class Ticket extends SortOrder {

	private static final long serialVersionUID = 1L;
    private String id;
    private String tick_code;
    private String order_no;
    private String total;
    private String create_date;
    
	public String getCreate_date() {
		return create_date;
	}
	public String getId() {
		return id;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getTick_code() {
		return tick_code;
	}
	public String getTotal() {
		return total;
	}
	/**
	 * The setters take camelCase parameters but write the snake_case fields, so the getters keep
	 * the snake_case names.
	 */
	public void setCreate_date(String createDate) {
		this.create_date = createDate;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOrder_no(String orderNo) {
		this.order_no = orderNo;
	}
	public void setTick_code(String tickCode) {
		this.tick_code = tickCode;
	}
	public void setTotal(String total) {
		this.total = total;
	}
}
