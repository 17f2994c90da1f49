package com.evrovel.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrovel.AppContext;
import com.alibaba.fastjson.JSON;
import com.evrovel.bean.User;

/**
 * The logged-in user, kept in the app's preferences so that it lasts across starts. The current
 * user is never null: with nobody logged in it is an empty user, or after a logout a user that
 * keeps only the account, for "remember me" to prefill.
 */
public final class UserManager {
	private static final String PREFS = "user_manager";
	private static final String KEY_USER = "user";
	private static final String KEY_REMEMBER_ME = "remember_me";

	private static UserManager instance;
	private static User currentUser;

	private UserManager() {
	}

	public static synchronized UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
			init();
		}
		return instance;
	}

	private static SharedPreferences prefs() {
		return AppContext.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** Reads the stored user again. */
	public static void init() {
		String json = prefs().getString(KEY_USER, null);
		User user = json == null ? null : JSON.parseObject(json, User.class);
		currentUser = user == null ? new User() : user;
	}

	public static User getCurrentUser() {
		if (currentUser == null) {
			init();
		}
		return currentUser;
	}

	public static User getUser() {
		return getCurrentUser();
	}

	public static User getUserInfo() {
		return getCurrentUser();
	}

	/** Makes user the current one; {@link #persist()} stores it. */
	public static void setCurrentUser(User user) {
		currentUser = user == null ? new User() : user;
	}

	/** Makes user the current one and stores it. */
	public static void saveUser(User user) {
		setCurrentUser(user);
		persist();
	}

	public static void persist() {
		prefs().edit().putString(KEY_USER, JSON.toJSONString(getCurrentUser())).commit();
	}

	/** Logged in while the current user has the id the server gave it. */
	public static boolean isLoggedIn() {
		String userId = getCurrentUser().getUserId();
		return userId != null && userId.length() > 0;
	}

	/** Forgets the login; the account stays. */
	public static void logout() {
		User kept = new User();
		kept.setAccount(getCurrentUser().getAccount());
		saveUser(kept);
	}

	public static boolean isRememberMe() {
		return prefs().getBoolean(KEY_REMEMBER_ME, false);
	}

	public static void setRememberMe(boolean rememberMe) {
		prefs().edit().putBoolean(KEY_REMEMBER_ME, rememberMe).commit();
	}
}
