/*
 * Sends a request to a JSON-returning server and delivers the outcome through the subclass's
 * onResult or onError. request() first checks connectivity, then branches on the inherited method
 * field. For GET it puts params into the URL, for POST it sends them as form fields, and for
 * webservice it starts a thread that calls soapCall. Response handlers feed parsed JSON into
 * handleResponse and errors into handleFailure. Each of these posts a small Runnable through
 * runOnMainThread. errorMessage is shared state: handleFailure writes it before ErrorRunnable
 * reads it.
 */
package com.common.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * HTTP请求封装基类
 */
public abstract class HttpRequest extends BaseRequest {

	/**
	 * request() iterates this map with no null check whenever the network is available, so it must
	 * be set before sending.
	 */
	public Map<String, String> params;
	
	/**
	 * Receives the parsed result through ResultRunnable.
	 */
	public abstract void onResult(ResponseResult result);

	public abstract void send();

	public final void execute() {
		send();
	}
	
	public HttpRequest(RequestConfig config, Context context, Map<String, String> params) {
		super(config, context);
		this.params = params;
	}

	/**
	 * 在主线程中执行代码，context不是Activity时新开线程执行
	 * @param runnable 要执行的任务
	 */
	private void runOnMainThread(Runnable runnable) {
		// Only an Activity gives a UI thread to post to. Otherwise the callback runs on a new
		// background thread, so onResult and onError cannot assume the main thread.
		if (this.context instanceof Activity) {
			((Activity) this.context).runOnUiThread(runnable);
		} else {
			new Thread(runnable).start();
		}
	}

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
			// Builds key=value& for each entry, then drops the trailing "&". For example,
			// {a=1,b=2} gives "a=1&b=2&", then "a=1&b=2", in the map's iteration order.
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
	}
	/**
	 * 判断网络是否可用
	 */
	private static boolean isNetworkAvailable(Context context) {
		try {
			// A null active network means there is no connection at all. Any exception from the
			// lookup is printed and treated as offline.
			NetworkInfo ni = ((ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (ni != null && ni.isAvailable() && ni.isConnected()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 解析返回的json并在主线程中回调结果
	 * @param json 返回数据
	 */
	protected final void handleResponse(JSONObject json) {
		//传递ResponseResult参数
		ResponseResult responseResult;
		try {
			getClass().getName();
			String message = "" + json.toString();
			// Passes this.decrypt so that rtData is decrypted during parsing when the flag is set.
			responseResult = new ResponseResult(json, this.decrypt);
		} catch (Exception e) {
			responseResult = new ResponseResult("{\"resultMsg\":\"Not  a valid data!,\"resultData\":null,\"result\":\"fail\",\"resultCode\":-1000}");
			// On a parse exception the caller gets onError through ConnectErrorRunnable, and
			// onResult is never called for this response.
			this.runOnMainThread(new ConnectErrorRunnable(this));
			return;
		}
		this.runOnMainThread(new ResultRunnable(this, responseResult));
	}

	protected final void handleFailure(Throwable error) {
		String message;
		getClass().getName();
		message = "" + error.getMessage();

		// A null cause concatenates to "null" and matches neither branch. ConnectException must be
		// tested first because its name also contains "Exception". When no branch matches,
		// errorMessage keeps its previous value.
		if (("" + error.getCause()).contains("ConnectException")) {// 连接错误
			errorMessage = "无法连接到服务器";
		} else if (("" + error.getCause()).contains("Exception")) {// 其他异常
			errorMessage = "";
		} else if (error.getMessage() == null) {
			errorMessage = "";
		}

		
		// ErrorRunnable reads errorMessage only when it runs, so the assignments above must come
		// before posting.
		ErrorRunnable command = new ErrorRunnable(this);
		this.runOnMainThread(command);
	}
	
	public String errorMessage;
	
	public abstract void onError(Throwable error);
	
	/**
	 * The method argument is used only by the webservice branch, as the SOAP method name.
	 */
	public final void request(String baseUrl, final String method) {
		if (isNetworkAvailable(this.context)) {
			RequestParams rp = new RequestParams();
			rp.setContentEncoding("utf-8");
			for (String key : params.keySet()) {
				rp.add(key, params.get(key));
			}
			AsyncHttpClient client = new AsyncHttpClient();
			// The timeout is 180 seconds.
			client.setTimeout(1000 * 180);
			switch (this.method) {
			case get:
				for (String key : params.keySet()) {
					baseUrl = baseUrl + (baseUrl.indexOf('?') < 0 ? "?" : "&") + key + "=" + Uri.encode(params.get(key));
				}
				client.get(baseUrl, new GetResponseHandler(this));
				logParams(baseUrl);
				break;
			case post:
				client.post(baseUrl, rp, new PostResponseHandler(this));
				logParams(baseUrl);
				break;
			case webservice:
				// soapCall blocks inside HttpTransportSE.call, so it runs on its own thread. Its
				// results still go out through runOnMainThread.
				new Thread(new WebServiceRunnable(this, method)).start();
				break;
			default:
				break;
			}
		} else {
			// When offline, no request is sent and the caller gets onError.
			this.runOnMainThread(new NetworkErrorRunnable(this));
		}
	}

	
	/**
	 * The params argument fills the SOAP request, while the logging loop reads the field
	 * this.params.
	 */
	public final void soapCall(String method_name, String namespace, String url, Map<String, String> params) {
		getClass().getName();
		String message = "" + url;
		getClass().getName();
		message = "[请求开始] method_name: " + method_name;
		getClass().getName();
		message = "" + namespace;
		StringBuffer sb = new StringBuffer();
		if (this.params != null) {
			for (String key : this.params.keySet()) {
				sb.append(key + "=");
				sb.append(this.params.get(key));
				sb.append("&");
			}
			if (sb.length() > 1) {
				getClass().getName();
				message = "" + sb.subSequence(0, sb.length() - 1);
			}
		}
		SoapObject request = null;
		// The SOAP action is the namespace, a slash and the method name; for example, "ns" and
		// "getX" give "ns/getX".
		String target = namespace + "/" + method_name;//SOAP Action 
		//1.指定webservice的命名空间和调用的方法名
		request = new SoapObject(namespace, method_name);
		for (String key : params.keySet()) {
			request.addProperty(key, params.get(key).toString());
		}
		
		//2.生成调用webservice方法的soap请求信息，并指定soap版本
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		
		//发送soap请求
		HttpTransportSE httpTransportSE = new HttpTransportSE(url);
		//调用webservice
		try {
			//SOAP Action是webservice命名空间 + 调用的方法名
			httpTransportSE.call(target, envelope);
			//得到响应，即调用结果
			SoapPrimitive response = (SoapPrimitive)envelope.getResponse();
			// The response's string form is parsed as JSON. Any exception from the call, the cast
			// or the parsing goes to handleFailure instead.
			JSONObject json = JSONObject.parseObject("" + response);
			handleResponse(json);
		} catch (Exception e) {
			handleFailure(e);
			e.printStackTrace();
		}
	}
}
