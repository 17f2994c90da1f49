package com.otech.yoda.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Stand-in for the bitmap helpers of the maker's support library com.otech.yoda, which no
 * registry serves: only the members the app calls.
 */
public final class BitmapUtils {

	private BitmapUtils() {
	}

	/**
	 * Reads only the image bounds from the stream and returns the power of two by which the
	 * image must be sampled down to fit within maxWidth x maxHeight.
	 */
	public static int calculateInSampleSize(InputStream is, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, options);
		int inSampleSize = 1;
		if (maxWidth > 0 && maxHeight > 0) {
			while (options.outWidth / (inSampleSize * 2) >= maxWidth
					|| options.outHeight / (inSampleSize * 2) >= maxHeight) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
