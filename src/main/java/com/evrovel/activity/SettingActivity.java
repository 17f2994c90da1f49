/*
 * Shows the settings screen under a title bar with a help icon. Its suggestion, about, cache and
 * version rows each get a click listener class that holds this activity.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.common.frame.UIActivity;
import com.evrovel.R;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

public class SettingActivity extends UIActivity{
	/**
	 * Launches with a plain intent that carries no extras or flags.
	 */
	public static void start(Activity activity){
		Intent intent=new Intent(activity,SettingActivity.class);
		activity.startActivity(intent);
	}
	
	private TitleBar frame;
	
	private RelativeLayout suggestLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout cacheLayout;
	private RelativeLayout versionLayout;
	
	@Override
	public final BaseFrame createContentView() {
		// The title comes from string resources, and the help drawable is passed as the bar's
		// icon.
		frame = new TitleBar(activity, getString(R.string.activity_setting_title), 
				activity.getResources().getDrawable(R.drawable.help), null);
		frame.inflateLayout(R.layout.activity_setting);
		return frame;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The rows are looked up on the activity, which relies on the layout inflated in
		// createContentView already being attached.
		super.onCreate(savedInstanceState);
		suggestLayout=(RelativeLayout) findViewById(R.id.llSugest);
		suggestLayout.setOnClickListener(new SuggestClickListener(this));
		
		aboutLayout=(RelativeLayout) findViewById(R.id.llAbout);
		aboutLayout.setOnClickListener(new AboutClickListener(this));
		
		cacheLayout=(RelativeLayout) findViewById(R.id.llCache);
		cacheLayout.setOnClickListener(new ClearCacheClickListener(this));
		
		versionLayout=(RelativeLayout) findViewById(R.id.llVersion);
		versionLayout.setOnClickListener(new VersionClickListener(this));
	}
}
