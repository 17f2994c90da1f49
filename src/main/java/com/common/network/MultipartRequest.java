/*
 * Adds file upload to HttpRequest. execute appends ".action" to the URL. When encrypt is set, it
 * replaces every param with a single encrypted "data" field. It then posts a multipart form if
 * files are present, or falls back to the inherited request(). Responses to the multipart post go
 * through MultipartResponseHandler into the shared handleResponse and handleFailure path.
 */
package com.common.network;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

public abstract class MultipartRequest extends HttpRequest {
	/**
	 * May be null; MultipartResponseHandler checks it before reading it.
	 */
	RequestListener listener;

	/**
	 * 记录本类的日志
	 * @param baseUrl 请求地址
	 */
	private void logParams(String baseUrl) {
		//日志打印
		getClass().getName();
		String s = "" + baseUrl + "";
		StringBuffer sb = new StringBuffer();
		//拼接params参数
		if (params != null) {
			for (String key : params.keySet()) {
				sb.append(key + "=");
				sb.append(params.get(key));
				sb.append("&");
			}
			if (sb.length() > 1) {
				getClass().getName();
				s = "" + sb.subSequence(0, sb.length() - 1);
			}
		}
		//拼接files参数
		sb = new StringBuffer();
		if (files != null) {
			for (String key : files.keySet()) {
				sb.append(key + "=");
				// Files are logged by size only, for example "photo=(filelength:2048)".
				sb.append("(" + "filelength:" + files.get(key).length() + ")");
				sb.append("&");
			}
			if (sb.length() > 1) {
				getClass().getName();
				s = "" + sb.subSequence(0, sb.length() - 1);
			}			
		}
	}
	
	/**
	 * Maps form field names to files. A null or empty map sends a plain request instead.
	 */
	public Map<String, File> files;
	protected final void execute(String baseUrl, String method,
			Map<String, String> params, Map<String, File> files) {
		baseUrl = baseUrl + ".action";
		//加密
		if (this.encrypt) {
			JSONObject json = new JSONObject();
			for (String key : params.keySet()) {
				json.put(key, params.get(key));
			}
			// The passed map is changed in place: its entries are serialized to JSON, cleared, and
			// replaced by one "data" entry holding TripleDesCipher output under KeyProvider's key.
			params.clear();
			String plainString = json.toJSONString();
			com.common.security.KeyProvider.getInstance();
			String encryptString = com.common.crypto.TripleDesCipher.encrypt(plainString, com.common.security.KeyProvider.getKey());
			params.put("data", encryptString);
			com.common.security.KeyProvider.getInstance();
			String s = "aesKey: " + com.common.security.KeyProvider.getKey();
			logClassName();
			s = "encryptString: " + encryptString;
			logClassName();
			s = "decryptString: " + encryptString;
			logClassName();
		}
		if (files != null && !files.isEmpty()) {
			RequestParams rp = new RequestParams();
			rp.setContentEncoding("utf-8");
			for (String key : params.keySet()) {
				rp.add(key, params.get(key));
			}
			for (String fileKey : files.keySet()) {
				try {
					// A missing file is printed and skipped, and the post still goes out without
					// that field.
					rp.put(fileKey, files.get(fileKey));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			AsyncHttpClient ah = new AsyncHttpClient();
			ah.setTimeout(1000 * 180);
			ah.post(baseUrl, rp, new MultipartResponseHandler(this));
			
			logParams(baseUrl);
		} else {
			// With no files, the request goes through request() and uses the method field's GET,
			// POST or webservice path.
			request(baseUrl, method);
		}
	}
	
	private String baseTag = "";

	public MultipartRequest(RequestConfig config, Context context,
			Map<String, String> params, Map<String, File> files) {
		super(config, context, params);
		this.files = files;
	}

}
