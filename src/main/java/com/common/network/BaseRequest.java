package com.common.network;

import android.content.Context;

public abstract class BaseRequest {
	public static final int CODE_SUCCESS = Integer.parseInt("00001");
	public static final int CODE_FAILURE = Integer.parseInt("00000");
	
	Context context;//上下文
	public RequestConfig config;
	HttpMethod method = HttpMethod.post;//请求方式
	public String baseUrl = host("http://server.example/IAFCSystem/iafc/");// 外网URL
	//参数加密
	boolean encrypt = false;
	
	//返回结果解密
	boolean decrypt = false;
	public BaseRequest(RequestConfig config, Context context) {
		this.config = config;
		this.context = context;
	}
	
	/**
	 * The one hosts setting: the system property "evrovel.host" (host:port) points every host
	 * that the code names at that address; unset, the named host stays.
	 */
	public static String host(String url) {
		String host = System.getProperty("evrovel.host");
		return host == null ? url : url.replaceFirst("//[^/]+", "//" + host);
	}

	public final void logClassName() {
		String name = this.getClass().getSimpleName();
	}
}
