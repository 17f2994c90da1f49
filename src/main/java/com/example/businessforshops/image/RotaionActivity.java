/*
 * Screen that shows an image loaded through ImageFileLoader and lets the user rotate it in steps.
 * Each rotate button replaces the held bitmap with ImageProcessor's rotated result and shows it.
 * Complete saves the current bitmap through ImageProcessor before closing, while cancel closes
 * without saving.
 */
package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.app.res.IdRes;
import com.app.res.LayoutRes;
import com.app.res.StringRes;
import com.imaging.ImageProcessor;

/**
 * 旋转图片
 *
 */
public class RotaionActivity extends ImageBaseActivity implements View.OnClickListener{
	private ImageView imageView;
	private Button clockwiseButton;
	private Button  antiClockwiseButton;
	private Button   cancelButton;
	private Button  completeButton;
	/**
	 * The working image, replaced on each rotation so that it holds the latest orientation.
	 */
	private Bitmap bitmap;

	@Override
	public void onClick(View view) {
		if(view.getId() == IdRes.btn_clockwise) {
			bitmap = ImageProcessor.rotateClockwise(bitmap);
			imageView.setImageBitmap(bitmap);
		}else if(view.getId() == IdRes.btn_anti_clockwise) {
			bitmap = ImageProcessor.rotateAntiClockwise(bitmap);
			imageView.setImageBitmap(bitmap);
		}else if (view.getId() == IdRes.btn_cancel) {
			// Rotations made so far are discarded, because nothing is written before finish.
			finish();
		}else if (view.getId() == IdRes.btn_complete) {
			ImageProcessor.saveBitmap(bitmap);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initNavBar(LayoutRes.nav_bar_detail, LayoutRes.activity_rotaion, StringRes.title_rotaion_activity);
		imageView = (ImageView) findViewById(IdRes.imageView);
		clockwiseButton = (Button) findViewById(IdRes.btn_clockwise);
		antiClockwiseButton = (Button)findViewById(IdRes.btn_anti_clockwise);
		cancelButton = (Button) findViewById(IdRes.btn_cancel);
		completeButton = (Button) findViewById(IdRes.btn_complete);
		clockwiseButton.setOnClickListener(this);
		antiClockwiseButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		completeButton.setOnClickListener(this);
		bitmap = ImageFileLoader.loadBitmap(-1, -1);
		imageView.setImageBitmap(bitmap);
	}
}
