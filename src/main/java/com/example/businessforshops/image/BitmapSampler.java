package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes image files at a power-of-two reduction so large images fit a requested size.
 */
public class BitmapSampler {
	
	private static final String TAG = BitmapSampler.class.getSimpleName();

	/**
	 * Load an image from the given file
	 * 
	 * @param file
	 * @param desiredWidth
	 * @param desiredHeight
	 * @return A bitmap sampled down by a power of two when the original is
	 *         larger than the requested width or height
	 */

	public static Bitmap decodeSampledBitmap(File file, int desiredWidth,
			int desiredHeight) {
		String path = file.getAbsolutePath();

		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the dimensions, so no pixel memory is allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// Calculate inSampleSize
		int scale = 1;
		if (options.outWidth > desiredWidth || options.outHeight > desiredHeight) {
			// Only desiredWidth is measured against the longer side. For example, a longest side
			// of 4000 and desiredWidth 1000 give a ratio of 0.25, log base 0.5 of 2, and a scale
			// of 4.
			double ratio = (double) desiredWidth
					/ (double) Math.max(options.outHeight, options.outWidth);
			scale = (int) Math.pow(2, (int) Math.round(Math.log(ratio)
					/ Math.log(0.5)));
		}

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}

}
