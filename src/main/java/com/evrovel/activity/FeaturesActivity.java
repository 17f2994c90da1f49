/*
 * Shows four full-screen feature pages in a ViewPager, with a dot indicator that follows the
 * selected page. The page list is filled by an instance initializer when the activity is
 * constructed, so it is already populated when onCreate hands it to the adapter.
 */
package com.evrovel.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Window;
import android.view.WindowManager;

import com.evrovel.R;
import com.evrovel.model.FeaturePageMeta;
import com.otech.yoda.ui.SimpleIndicator;

import java.util.ArrayList;
import java.util.List;

public class FeaturesActivity extends FragmentActivity implements
		OnPageChangeListener {
	private ViewPager pager;
	private FeaturesPagerAdapter adapter;
	private SimpleIndicator indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The no-title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_features);
		adapter = new FeaturesPagerAdapter(this, this, getSupportFragmentManager(), features);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
		// Keeps one neighbouring page on each side built while swiping.
		pager.setOffscreenPageLimit(1);
		indicator = (SimpleIndicator) findViewById(R.id.indicator);
		// The dot count comes from the adapter, so adding a page to features adds a dot.
		indicator.setCount(adapter.getCount());
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the highlighted dot in step with each page the user lands on.
		indicator.setCurrentIndex(position);
	}
	
	List<FeaturePageMeta> features = new ArrayList<FeaturePageMeta>();
	
	{
		FeaturePageMeta pageMeta = new FeaturePageMeta();
		pageMeta.setBackgroundImageResId(R.drawable.feature_bg_0);
		features.add(pageMeta);
		
		pageMeta = new FeaturePageMeta();
		pageMeta.setBackgroundImageResId(R.drawable.feature_bg_1);
		features.add(pageMeta);

		pageMeta = new FeaturePageMeta();
		pageMeta.setBackgroundImageResId(R.drawable.feature_bg_2);
		features.add(pageMeta);

		pageMeta = new FeaturePageMeta();
		pageMeta.setBackgroundImageResId(R.drawable.feature_bg_3);
		features.add(pageMeta);
	}
}
