// Stand-in for the image-processing library com.imaging.ImageProcessor, which no registry serves:
// the static members the image editor screens call, working on bitmaps and on one working file.
package com.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageProcessor {

	private static File imageFile;
	private static float[][] filters;

	public static File getImageFile() {
		return imageFile;
	}

	public static void setImageFile(String dir, String name) {
		imageFile = new File(dir, name);
	}

	public static void prepareEditImage(String sourcePath, WindowManager windowManager) {
		prepareImage(sourcePath, windowManager);
	}

	public static void prepareCropImage(String sourcePath, WindowManager windowManager) {
		prepareImage(sourcePath, windowManager);
	}

	/** Scales the source down to fit the screen and writes it into the working file. */
	private static void prepareImage(String sourcePath, WindowManager windowManager) {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		int max = Math.max(metrics.widthPixels, metrics.heightPixels);
		Bitmap source = BitmapFactory.decodeFile(sourcePath);
		if (source == null) {
			throw new IllegalArgumentException("not an image: " + sourcePath);
		}
		float scale = Math.min(1f, (float) max / Math.max(source.getWidth(), source.getHeight()));
		if (scale < 1f) {
			source = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale),
					Math.round(source.getHeight() * scale), true);
		}
		saveImage(source);
	}

	public static void saveImage(Bitmap bitmap) {
		if (bitmap == null || imageFile == null) {
			return;
		}
		boolean png = imageFile.getName().toLowerCase().endsWith(".png");
		OutputStream out = null;
		try {
			out = new FileOutputStream(imageFile);
			bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void saveBitmap(Bitmap bitmap) {
		saveImage(bitmap);
	}

	public static Bitmap rotateClockwise(Bitmap bitmap) {
		return rotate(bitmap, 90);
	}

	public static Bitmap rotateAntiClockwise(Bitmap bitmap) {
		return rotate(bitmap, -90);
	}

	private static Bitmap rotate(Bitmap bitmap, int degrees) {
		if (bitmap == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** Draws the text of editText into a copy of bitmap, its baseline-left at (x, y), its size scaled. */
	public static Bitmap drawMark(Bitmap bitmap, EditText editText, int x, int y, float scale) {
		Bitmap marked = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(editText.getCurrentTextColor());
		paint.setTextSize(editText.getTextSize() * scale);
		new Canvas(marked).drawText(editText.getText().toString(), x, y, paint);
		return marked;
	}

	/** Builds the colour matrices (4x5, row-major) of the colour filters. */
	public static void setupFilters(Context context) {
		if (filters != null) {
			return;
		}
		filters = new float[][] {
				// xiangbin: warm champagne
				{ 1.1f, 0, 0, 0, 20, 0, 1.05f, 0, 0, 10, 0, 0, 0.85f, 0, 0, 0, 0, 0, 1, 0 },
				// yuese: cool, darker moonlight
				{ 0.75f, 0, 0, 0, 0, 0, 0.85f, 0, 0, 5, 0, 0, 1.1f, 0, 25, 0, 0, 0, 1, 0 },
				// lomo: strong contrast (the vignette is added apart)
				{ 1.4f, 0, 0, 0, -50, 0, 1.4f, 0, 0, -50, 0, 0, 1.3f, 0, -50, 0, 0, 0, 1, 0 },
				// rixi: bright, soft, a little cyan
				{ 0.85f, 0, 0, 0, 45, 0, 0.9f, 0, 0, 45, 0, 0, 0.9f, 0, 55, 0, 0, 0, 1, 0 },
				// heibai: grey
				{ 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0 },
				// ziluolan: violet
				{ 1.05f, 0, 0.1f, 0, 15, 0, 0.8f, 0, 0, 0, 0.1f, 0, 1.1f, 0, 30, 0, 0, 0, 1, 0 },
				// tangshuipian: bright and sweet
				{ 1.15f, 0, 0, 0, 30, 0, 1.1f, 0, 0, 25, 0, 0, 1.1f, 0, 30, 0, 0, 0, 1, 0 },
				// feilin: faded film
				{ 0.39f, 0.77f, 0.19f, 0, 10, 0.35f, 0.69f, 0.17f, 0, 10, 0.27f, 0.53f, 0.13f, 0, 20, 0, 0, 0, 1, 0 },
				// lianglan: bright blue
				{ 0.9f, 0, 0, 0, 0, 0, 1.0f, 0, 0, 10, 0, 0, 1.3f, 0, 40, 0, 0, 0, 1, 0 } };
	}

	public static Bitmap applyXiangbinFilter(Bitmap source) {
		return colorFilter(source, 0, false);
	}

	public static Bitmap applyYueseFilter(Bitmap source) {
		return colorFilter(source, 1, false);
	}

	public static Bitmap applyLomoFilter(Bitmap source) {
		return colorFilter(source, 2, true);
	}

	public static Bitmap applyRixiFilter(Bitmap source) {
		return colorFilter(source, 3, false);
	}

	public static Bitmap applyHeibaiFilter(Bitmap source) {
		return colorFilter(source, 4, false);
	}

	public static Bitmap applyZiluolanFilter(Bitmap source) {
		return colorFilter(source, 5, false);
	}

	public static Bitmap applyTangshuipianFilter(Bitmap source) {
		return colorFilter(source, 6, false);
	}

	public static Bitmap applyFeilinFilter(Bitmap source) {
		return colorFilter(source, 7, false);
	}

	public static Bitmap applyLianglanFilter(Bitmap source) {
		return colorFilter(source, 8, false);
	}

	/** Sharpens with the 3x3 kernel 5 at the centre, -1 at the four sides. */
	public static Bitmap applyRuihuaFilter(Bitmap source) {
		int w = source.getWidth();
		int h = source.getHeight();
		int[] in = new int[w * h];
		int[] out = new int[w * h];
		source.getPixels(in, 0, w, 0, 0, w, h);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int c = in[y * w + x];
				int l = in[y * w + Math.max(x - 1, 0)];
				int r = in[y * w + Math.min(x + 1, w - 1)];
				int t = in[Math.max(y - 1, 0) * w + x];
				int b = in[Math.min(y + 1, h - 1) * w + x];
				int[] rgb = new int[3];
				for (int k = 0; k < 3; k++) {
					int s = 16 - 8 * k;
					rgb[k] = clamp(5 * (c >> s & 0xff) - (l >> s & 0xff) - (r >> s & 0xff) - (t >> s & 0xff) - (b >> s & 0xff));
				}
				out[y * w + x] = Color.argb(Color.alpha(c), rgb[0], rgb[1], rgb[2]);
			}
		}
		return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
	}

	private static Bitmap colorFilter(Bitmap source, int index, boolean vignette) {
		setupFilters(null);
		float[] m = filters[index];
		int w = source.getWidth();
		int h = source.getHeight();
		int[] px = new int[w * h];
		source.getPixels(px, 0, w, 0, 0, w, h);
		float cx = w / 2f;
		float cy = h / 2f;
		float maxD = (float) Math.sqrt(cx * cx + cy * cy);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int c = px[y * w + x];
				int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
				float shade = 1f;
				if (vignette) {
					float d = (float) Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy)) / maxD;
					shade = 1f - 0.6f * d * d;
				}
				px[y * w + x] = Color.argb(Color.alpha(c),
						clamp((m[0] * r + m[1] * g + m[2] * b + m[4]) * shade),
						clamp((m[5] * r + m[6] * g + m[7] * b + m[9]) * shade),
						clamp((m[10] * r + m[11] * g + m[12] * b + m[14]) * shade));
			}
		}
		return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
	}

	private static int clamp(float v) {
		return v < 0 ? 0 : (v > 255 ? 255 : (int) v);
	}
}
