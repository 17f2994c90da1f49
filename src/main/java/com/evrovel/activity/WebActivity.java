/*
 * Shows a web page inside a titled frame. createContentView builds the title from the title_name
 * extra and adds a CustomWebView. onCreate configures that view, routes its navigation through
 * OrderUrlInterceptClient and loads the url extra.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.common.frame.UIActivity;
import com.evrovel.component.CustomWebView;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

/**
 * 网页浏览器。
 * 
 * 
 * Intent Extra （Intent 额外的数据） 调用者可以通过向启动当前 Activity 的 Intent 中加入如下数据设置此界面的行为：
 * url 字符串 初始加载的页面，类型为String。 title_name 字符串 标题栏显示的标题。
 */
public class WebActivity extends UIActivity {
	public static void start(Activity activity, String titlename, String url) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title_name", titlename);
		activity.startActivity(intent);
	}

	private TitleBar frame;

	private CustomWebView component;

	@Override
	public final BaseFrame createContentView() {
		// Prefixing "" turns a missing title extra into the text null.
		frame = new TitleBar(activity, "" + getIntent().getStringExtra("title_name"), "");
		component = new CustomWebView(activity);

		// The web view is added to the title bar's frame, so it sits below the title.
		frame.frame.addView(component);

		return frame;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String url = getIntent().getStringExtra("url");

		// All settings and the client are applied before loadUrl, so the first page already uses
		// UTF-8 as the default encoding, runs JavaScript and passes through the intercepting
		// client.
		component.getSettings().setDefaultTextEncodingName("UTF-8");
		component.getSettings().setJavaScriptEnabled(true);
		// Pages always come from the network.
		component.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		component.setWebViewClient(new OrderUrlInterceptClient(this));
		component.loadUrl(url);
	}

}
