// Stand-in for the cropper library's ImageViewUtil (com.edmodo.cropper), which no registry serves.
package com.edmodo.cropper.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public class ImageViewUtil {

	/**
	 * The rect, in the view's pixels, that a bitmap takes when shown centre-inside the view:
	 * shrunk to fit if it is larger, never enlarged, and centred.
	 */
	public static Rect getBitmapRectCenterInside(Bitmap bitmap, View view) {
		int viewW = view.getWidth();
		int viewH = view.getHeight();
		float scale = Math.min(1f, Math.min((float) viewW / bitmap.getWidth(), (float) viewH / bitmap.getHeight()));
		int w = Math.round(bitmap.getWidth() * scale);
		int h = Math.round(bitmap.getHeight() * scale);
		int left = (viewW - w) / 2;
		int top = (viewH - h) / 2;
		return new Rect(left, top, left + w, top + h);
	}
}
