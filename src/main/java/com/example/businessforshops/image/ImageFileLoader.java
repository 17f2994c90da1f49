/*
 * Decodes the image file that ImageProcessor reports into a Bitmap: at full size when either
 * requested dimension is zero or less, otherwise scaled down through BitmapSampler. A missing file
 * or a failed decode gives null.
 */
package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.imaging.ImageProcessor;

import java.io.File;

public final class ImageFileLoader {
    public static int abs(int value) {
	if (value < 0) {
		value = -value;
	}
	return value;
    }

    public static Bitmap loadBitmap(int width, int height) {
    Bitmap bitmap = null;
	File file = ImageProcessor.getImageFile();
	if ((file != null) && file.exists()) {
	    // Out-of-memory and any other throwable are only printed, so callers get null.
	    try {
		if ((width <= 0) || (height <= 0)) {
		    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		} else {
		    bitmap = BitmapSampler.decodeSampledBitmap(file, width, height);
		}
	    } catch (OutOfMemoryError localOutOfMemoryError) {
		localOutOfMemoryError.printStackTrace();
	    } catch (Throwable localError) {
		localError.printStackTrace();
	    }
	}
	return bitmap;
    }
}
