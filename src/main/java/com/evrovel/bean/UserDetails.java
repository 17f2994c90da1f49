package com.evrovel.bean;

import java.io.Serializable;

/**
 * A member's profile as the profile editor receives it in the extra "ser_key_user_details".
 */
public class UserDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String identify_card;
	private String phone;
	private String email;
	private String gender;

	public String getName() {
		return name;
	}

	public String getIdentify_card() {
		return identify_card;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}
}
