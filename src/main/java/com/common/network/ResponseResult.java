/*
 * Turns the server's JSON envelope into public fields: rtMessage becomes message, rtCode becomes
 * code, rtData becomes data and rtListData becomes items. When decrypt is set, rtData is
 * Base64-decoded and then DESede-decrypted first. An exception anywhere in parse sets code to
 * CODE_FAILURE and leaves the fields already assigned. toJson parses data on demand and caches it,
 * and isSuccess compares code with CODE_SUCCESS.
 */
package com.common.network;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class ResponseResult {
	public List<Object> items = new ArrayList<Object>();
	private JSONObject json = null;
	private boolean decrypt = false;
	/**
	 * Stays 0 if the String constructor cannot parse its input.
	 */
	public int code = 0;
	public String message;
	public Object data = null;
	private String json_root = "";

	/**
	 * 主构造方法
	 * @param json 返回数据
	 * @param decrypt 是否需要解密
	 */
	public ResponseResult(JSONObject json, boolean decrypt) {
		this.decrypt = decrypt;
		parse(json);
	}
	
	/**
	 * @param result json字符串
	 */
	public ResponseResult(String result) {
		// This constructor leaves decrypt false, so rtData is used as-is.
		try {
			JSONObject json = JSONObject.parseObject(result);
			parse(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void parse(JSONObject json) {
		try {
			if (json.containsKey("rtMessage")) {
				message = json.getString("rtMessage");
			} else {
				message = "";
			}
			if (json.containsKey("rtCode")) {
				// Only the exact string "00001" counts as success. Any other value becomes -10000,
				// and a missing rtCode gives CODE_FAILURE, so a wrong code and a missing one can
				// be told apart.
				if (json.getString("rtCode").equals("00001")) {
					code = BaseRequest.CODE_SUCCESS;
				} else {
					code = -10000;
				}
			} else {
				code = BaseRequest.CODE_FAILURE;
			}
			if (json.containsKey("rtData")) {
				String rtData = json.getString("rtData");
				if (this.decrypt) {
					com.common.security.KeyProvider.getInstance();
					String key = com.common.security.KeyProvider.getKey();
					String algorithm = "desede";
					DESedeKeySpec dks;
					// The key bytes make a DESede key for CBC decryption with PKCS5 padding, and
					// the plain bytes are read as UTF-8. A bad key or bad input throws into the
					// catch, so data keeps its prior value.
					dks = new DESedeKeySpec(key.getBytes());
					SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
					SecretKey securekey = keyFactory.generateSecret(dks);
					Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
					IvParameterSpec iv = new IvParameterSpec(Arrays.copyOf("".getBytes(), 8));
					cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
					byte[] cipherByte = cipher.doFinal(com.common.crypto.Base64.decode(rtData));
					rtData = new String(cipherByte, "utf-8");	
				}
				data = rtData;
			} else {
				data = "";
			}
			//列表数据读取
			if (json.containsKey("rtCode")) {
				json_root = "item";
			} else {
				json_root = "";
			}
			if (json.containsKey("rtListData")) {
				// Replaces the list with the JSONArray itself, which fastjson implements as a
				// List. Without rtListData the empty list stays.
				items = json.getJSONArray("rtListData");
			}
		} catch (Exception e) {
			code = BaseRequest.CODE_FAILURE;
			e.printStackTrace();
		}
	}
	
	/**
	 * 返回json对象
	 * 本方法主要是为了业务层使用才将data转换为json，底层使用，还是建议直接访问data
	 */
	public final JSONObject toJson() {
		// After a failed parse json stays null, so the next call tries again.
		if (this.json != null) {
			return this.json;
		}
		try {
			this.json = JSONObject.parseObject(String.valueOf(this.data));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.json;
	}
	
	//判断请求是否成功
	public final boolean isSuccess() {
		// True only when the response carried rtCode "00001".
		return BaseRequest.CODE_SUCCESS == this.code;
	}
}
