/*
 * Holds one ticket order as plain string fields, each bound by fastjson to a fixed JSON key so
 * that an order payload can be read into or written from this object. Amounts, status and time
 * stay unparsed strings, so callers must convert them themselves. It extends SortOrder and adds
 * nothing beyond accessors and a short toString.
 */
package com.evrovel.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.sort.SortOrder;

public class Order extends SortOrder {
	private static final long serialVersionUID = 1L;
	/**
	 * The JSON key order_no maps here, but the accessors are named getOrder_no and setOrder_no
	 * rather than after the field.
	 */
	@JSONField(name = "order_no")
	private String orderNo;//订单编号
	@JSONField(name = "cn_startname")
	private String start_station;//起始站
	@JSONField(name = "cn_endname")
	private String end_station;//目的站
	@JSONField(name = "amount")
	private String amount;//金额
	@JSONField(name = "status")
	private String status;//状态
	@JSONField(name = "createtime")
	private String createtime;//创建时间
	@JSONField(name = "pay_channel")
	private String pay_channel;//支付渠道
	@JSONField(name = "payurl")
	private String payurl;//支付链接
	@JSONField(name = "tick_code")
	private String tick_code;//票标识编号
	/**
	 * Read from the JSON key real_amount and kept apart from amount, which comes from its own key.
	 */
	@JSONField(name = "real_amount")
	private String realPrice;//付款金额
	@JSONField(name = "tn")
	private String tn;

	public String getAmount() {
		return amount;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getEnd_station() {
		return end_station;
	}

	public String getOrder_no() {
		return orderNo;
	}

	public String getPay_channel() {
		return pay_channel;
	}

	public String getPayurl() {
		return payurl;
	}

	public String getRealPrice() {
		return realPrice;
	}

	public String getStart_station() {
		return start_station;
	}

	public String getStatus() {
		return status;
	}

	public String getTick_code() {
		return tick_code;
	}

	public String getTn() {
		return tn;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setEnd_station(String end_station) {
		this.end_station = end_station;
	}

	public void setOrder_no(String order_no) {
		this.orderNo = order_no;
	}

	public void setPay_channel(String pay_channel) {
		this.pay_channel = pay_channel;
	}

	public void setPayurl(String payurl) {
		this.payurl = payurl;
	}

	public void setRealPrice(String realPrice) {
		this.realPrice = realPrice;
	}

	public void setStart_station(String start_station) {
		this.start_station = start_station;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTick_code(String tick_code) {
		this.tick_code = tick_code;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}

	/**
	 * Prints only the order number, so two orders with the same number but different other fields
	 * look identical in logs.
	 */
	@Override
	public String toString() {
		return "Order [orderNo=" + orderNo + "]";
	}
}
