/*
 * Holds a user's profile plus an rtCode value, bound by fastjson to fixed JSON keys; every value
 * is a string, including sex and the ID card number.
 */
package com.evrovel.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.sort.SortOrder;

/**
 * 用户信息Bean
 *
 */
public class User extends SortOrder{
	private static final long serialVersionUID = 1L; 
	@JSONField(name = "user_id")
    private String userId;
    /**
     * The JSON key rtCode lands in this field, which is exposed through getCode and setCode.
     */
    @JSONField(name = "rtCode")
    private String code;
	/**
	 * The account comes from the key app_user, not from a key named account.
	 */
	@JSONField(name = "app_user")
    private String account;//账号
	@JSONField(name = "name")
    private String name;//姓名
	@JSONField(name = "idcard")
    private String idcard;//身份证号码
	@JSONField(name = "sex")
    private String sex;//性别
	@JSONField(name = "email")
    private String email;//邮箱地址
    /**
     * This is the only field without a JSONField annotation, so fastjson matches it under its Java
     * property name, phoneMob.
     */
    private String phoneMob;//手机号码
	@JSONField(name = "user_img")
    private String user_img;
    
	public String getAccount() {
		return account;
	}
	public String getCode() {
		return code;
	}
	public String getEmail() {
		return email;
	}
	public String getIdcard() {
		return idcard;
	}
	public String getName() {
		return name;
	}
	public String getPhoneMob() {
		return phoneMob;
	}
	public String getSex() {
		return sex;
	}
	public String getUserId() {
		return userId;
	}
	public String getUser_img() {
		return user_img;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoneMob(String phoneMob) {
		this.phoneMob = phoneMob;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}
}
