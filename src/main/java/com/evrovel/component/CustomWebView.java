package com.evrovel.component;

import android.app.Activity;
import android.webkit.WebView;

/** The web view the app's web pages are shown in. */
public class CustomWebView extends WebView {

	public CustomWebView(Activity activity) {
		super(activity);
	}
}
