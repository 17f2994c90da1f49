/*
 * Lets the user crop an image passed in by an intent and writes the result as a JPEG file.
 * onCreate reads the input URI, the aspect ratio, an optional output size and the EXTRA_OUTPUT URI
 * from the intent. It then decodes the image, shrunk to fit the screen and turned upright from its
 * EXIF orientation, and shows it in a crop view with a fixed ratio. On submit the cropped bitmap
 * may be scaled, and is then saved to the output path; RESULT_OK is set only when compression
 * reports success.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.evrovel.R;
import com.otech.yoda.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity implements View.OnClickListener {
	private ContentResolver contentResolver;
	private Button submitButton;
	private Button cancelButton;
	/**
	 * Defaults give a 10:10, that is square, crop unless the intent extras override them.
	 */
	private int aspectX = 10;
	private int aspectY = 10;
	/**
	 * outputX and outputY stay 0 unless supplied, and 0 means the crop is saved at its own size.
	 */
	private int outputX;
	private int outputY;
	private Uri inputUri;
	private Uri outputUri;
	private String inputType;
	private Bitmap sourceBitmap = null;
	private CropImageView cropImageView;

	/**
	 * Returns null on any failure, out-of-memory included, because every Throwable is caught. The
	 * stream given to calculateInSampleSize is closed and a fresh one is opened for the real
	 * decode.
	 */
	private Bitmap loadBitmap(Uri uri, int maxWidth, int maxHeight) {
		InputStream is = null;
		Bitmap ret = null;
		try {
			is = getContentResolver().openInputStream(uri);
			
			int inSampleSize = BitmapUtils.calculateInSampleSize(is, maxWidth, maxHeight);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = inSampleSize;
			
			is.close();
			is = getContentResolver().openInputStream(uri);
			ret = BitmapFactory.decodeStream(is, null, options);
			
			if (ret != null) {
				// The EXIF data is read from uri.getPath() as a file path, so if no ExifInterface
				// can be built there the identity matrix leaves the image unrotated.
				Matrix matrix = getRotationMatrix(uri.getPath());
				// With a 90 degree matrix, an 800x600 decode comes out as 600x800, and filtering
				// smooths the rotated pixels.
				ret = Bitmap.createBitmap(ret, 0, 0, ret.getWidth(),
						ret.getHeight(), matrix, true);
			}
		} catch (OutOfMemoryError oom) {
			oom.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Throwable th) {
			th.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Only the EXIF values for 90, 180 and 270 degrees add a rotation; undefined, normal or
	 * flipped orientations return an identity matrix.
	 */
	private static Matrix getRotationMatrix(String filePath) {
		// 获取旋转角度信息，并添加到转换矩阵中
		int rotation = 0;
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(filePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exif != null) {
			int orientation = exif.getAttributeInt(
					android.media.ExifInterface.TAG_ORIENTATION,
					android.media.ExifInterface.ORIENTATION_UNDEFINED);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			default:
				break;
			}
		}
		Matrix m = new Matrix();
		if (rotation != 0) {
			m.preRotate(rotation); // 旋转角度
		}
		return m;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_crop_image);
		contentResolver = getContentResolver();
		inputUri = getIntent().getData();
		inputType = getIntent().getType();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			aspectX = extras.getInt("aspectX", aspectX);
			aspectY = extras.getInt("aspectY", aspectY);
			outputX = extras.getInt("outputX", 0);
			outputY = extras.getInt("outputY", 0);
			// Any bitmap passed as "data" is replaced by the decode from inputUri below.
			sourceBitmap = (Bitmap) extras.getParcelable("data");
			outputUri = (Uri) extras.getParcelable(MediaStore.EXTRA_OUTPUT);
		}
		if (outputUri == null) {
			finish();
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The screen's pixel size is the decode bound, so a large photo is subsampled instead of
		// loaded at full size.
		sourceBitmap = loadBitmap(inputUri, displayMetrics.widthPixels,
				displayMetrics.heightPixels);
		// On failure the user sees a toast, but the buttons are still wired and the crop view
		// simply stays empty.
		if (sourceBitmap == null) {
			Toast.makeText(getApplicationContext(), "无法读取该图片", Toast.LENGTH_SHORT)
					.show();
		}

		cropImageView = (CropImageView) findViewById(R.id.cropImageView);
		cropImageView.setFixedAspectRatio(true);
		cropImageView.setAspectRatio(aspectX, aspectY);

		submitButton = (Button) findViewById(R.id.submitBtn);
		submitButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.cancelBtn);
		cancelButton.setOnClickListener(this);

		if (sourceBitmap != null) {
			cropImageView.setImageBitmap(sourceBitmap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submitBtn:
			if (outputUri != null) {
				Bitmap outputBitmap = null;
				try {
					outputBitmap = cropImageView.getCroppedImage();
					// Scaling needs both sizes; outputX=200 with outputY=0 keeps the crop's own
					// size.
					if (outputX > 0 && outputY > 0)
						outputBitmap = BitmapUtils
								.scaleBitmap(outputBitmap, outputX, outputY);
				} catch (OutOfMemoryError oom) {
					oom.printStackTrace();
					Toast.makeText(getApplicationContext(), "图片过大无法剪切",
							Toast.LENGTH_SHORT).show();
				} catch (Throwable th) {
					th.printStackTrace();
					Toast.makeText(getApplicationContext(), "无法剪切图片",
							Toast.LENGTH_SHORT).show();
				}
				if (outputBitmap != null) {
					boolean compress = false;
					FileOutputStream os = null;
					try {
						// The URI's path is opened as a plain file, so the output URI must name a
						// writable file path.
						os = new FileOutputStream(new File(
								outputUri.getPath()));
						compress = outputBitmap.compress(
								Bitmap.CompressFormat.JPEG, 100, os);
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						if (os != null) {
							try {
								os.flush();
								os.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					// If cropping, opening or compressing fails, no result is set and the caller
					// gets the default canceled result.
					if(compress){
						setResult(RESULT_OK);
					}
				}
			}
			// The activity finishes after submit whether or not the save worked.
			finish();
			break;
		case R.id.cancelBtn:
			setResult(RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
	}

}
