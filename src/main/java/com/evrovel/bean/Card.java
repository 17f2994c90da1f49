/*
 * Holds one card record as five string fields that fastjson binds under JSONField names equal to
 * the field names, with a getter and setter for each; the class is Serializable, so these fields
 * travel together when an instance is serialized.
 */
package com.evrovel.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Card implements Serializable{
	private static final long serialVersionUID = 1L;
	@JSONField(name="mac")
	private String mac;
	@JSONField(name="mac2")
	private String mac2;
	@JSONField(name="macData")
	private String macData;
	@JSONField(name="rechargeOrderNo")
	private String rechargeOrderNo;
	@JSONField(name="seqNo")
	private String seqNo;
	/**
	 * _id has no JSONField name and no accessor in this class.
	 */
	private long _id;
	public String getMac() {
		return mac;
	}
	public String getMac2() {
		return mac2;
	}
	public String getMacData() {
		return macData;
	}
	public String getRechargeOrderNo() {
		return rechargeOrderNo;
	}
	public String getSeqNo() {
		return seqNo;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public void setMac2(String mac2) {
		this.mac2 = mac2;
	}
	public void setMacData(String macData) {
		this.macData = macData;
	}
	public void setRechargeOrderNo(String rechargeOrderNo) {
		this.rechargeOrderNo = rechargeOrderNo;
	}
	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
	
	
}
