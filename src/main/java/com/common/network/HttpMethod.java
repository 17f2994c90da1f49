package com.common.network;

public enum HttpMethod {
	get,//GET请求，内置
	post,//POST请求，内置
	webservice,//WebService请求，内置
}
