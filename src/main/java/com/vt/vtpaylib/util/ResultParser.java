/*
 * Splits a result text at ";" and keeps what lies inside the braces of each known key. Keys that
 * are absent stay "".
 */
package com.vt.vtpaylib.util;

/**
 * Reads Alipay's result text "resultStatus={...};memo={...};result={...}".
 */
public final class ResultParser {

	public String resultStatus = "";
	public String memo = "";
	public String result = "";

	public ResultParser(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = getContent(part, "resultStatus");
			} else if (part.startsWith("memo")) {
				memo = getContent(part, "memo");
			} else if (part.startsWith("result")) {
				result = getContent(part, "result");
			}
		}
	}

	private static String getContent(String part, String key) {
		String prefix = key + "={";
		// A part such as "memo=ok" has no braces and so gives ""; "memo={ok}" gives "ok".
		if (!part.startsWith(prefix) || !part.endsWith("}")) {
			return "";
		}
		return part.substring(prefix.length(), part.length() - 1);
	}
}
