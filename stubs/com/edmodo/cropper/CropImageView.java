// Stand-in for the cropper library's CropImageView (com.edmodo.cropper), which no registry serves:
// an image with a crop window over it; getCroppedImage cuts the window out of the bitmap.
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.edmodo.cropper.cropwindow.CropOverlayView;
import com.edmodo.cropper.util.ImageViewUtil;
import com.evrovel.R;

public class CropImageView extends FrameLayout {

	private final ImageView imageView;
	private final CropOverlayView overlay;
	private Bitmap bitmap;
	private boolean fixedAspectRatio;
	private int aspectX = 1;
	private int aspectY = 1;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.crop_image_view, this);
		imageView = (ImageView) findViewById(R.id.ImageView_image);
		overlay = (CropOverlayView) findViewById(R.id.CropOverlayView);
	}

	public void setFixedAspectRatio(boolean fixed) {
		fixedAspectRatio = fixed;
		resetWindow();
	}

	public void setAspectRatio(int x, int y) {
		aspectX = x;
		aspectY = y;
		resetWindow();
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		imageView.setImageBitmap(bitmap);
		resetWindow();
	}

	/** A new bitmap holding the part of the image under the crop window. */
	public Bitmap getCroppedImage() {
		Rect r = overlay.getCropRect();
		return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
	}

	private void resetWindow() {
		if (bitmap != null) {
			overlay.reset(bitmap.getWidth(), bitmap.getHeight(), fixedAspectRatio ? (float) aspectX / aspectY : 0f);
			overlay.setBitmapRect(ImageViewUtil.getBitmapRectCenterInside(bitmap, imageView));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (bitmap != null) {
			overlay.setBitmapRect(ImageViewUtil.getBitmapRectCenterInside(bitmap, imageView));
		}
	}
}
