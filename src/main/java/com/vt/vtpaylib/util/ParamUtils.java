package com.vt.vtpaylib.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class ParamUtils {

	/**
	 * The value of key in a JSON object, as text; a nested object comes back as its JSON, so
	 * lookups nest. A missing key or text that is no JSON object gives "".
	 */
	public static String getValue(String json, String key) {
		try {
			JSONObject object = JSON.parseObject(json);
			String value = object == null ? null : object.getString(key);
			return value == null ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}
}
