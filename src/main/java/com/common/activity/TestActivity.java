/*
 * Activity whose only content is a TitleBar with fixed title and action labels, created in
 * createContentView and returned as the frame; onCreate only delegates to the superclass.
 */
package com.common.activity;

import android.os.Bundle;

import com.common.frame.UIActivity;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

public class TestActivity extends UIActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}	
	
		
	private TitleBar titleBar;
	@Override
	public final BaseFrame createContentView() {
		titleBar = new TitleBar(activity, "标题栏", "添加");
		return titleBar;
	}
	

}
