package com.common.security;

/**
 * Holds the key of the encrypted request and reply paths (MultipartRequest, ResponseResult),
 * which stay off as written.
 */
public final class KeyProvider {
	private static final KeyProvider instance = new KeyProvider();
	private static String key = "";

	public static KeyProvider getInstance() {
		return instance;
	}

	public static String getKey() {
		return key;
	}
}
