package com.evrovel.util;

import java.security.MessageDigest;

/**
 * The password transform that login, register and password reset send: the MD5 digest of the
 * UTF-8 text, as lower-case hex.
 */
public final class EncryptUtils {

	public static String encrypt(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
