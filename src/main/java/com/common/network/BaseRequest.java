package com.common.network;

import android.content.Context;

public abstract class BaseRequest {
	public static final int CODE_SUCCESS = Integer.parseInt("00001");
	public static final int CODE_FAILURE = Integer.parseInt("00000");
	
	Context context;//上下文
	public RequestConfig config;
	HttpMethod method = HttpMethod.post;//请求方式
	public String baseUrl = "http://server.example/IAFCSystem/iafc/";// 外网URL
	//参数加密
	boolean encrypt = false;
	
	//返回结果解密
	boolean decrypt = false;
	public BaseRequest(RequestConfig config, Context context) {
		this.config = config;
		this.context = context;
	}
	
	public final void logClassName() {
		String name = this.getClass().getSimpleName();
	}
}
