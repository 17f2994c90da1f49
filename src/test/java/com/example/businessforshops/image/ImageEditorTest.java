/*
 * Drives the image editor screens end to end under Robolectric with native graphics, so bitmaps
 * are really decoded, drawn and compared. Before each test a 200x100 PNG is written to the app's
 * cache dir, green on its left half and blue on its right. Each editor is opened with an intent
 * naming that folder and file. Each tool is checked by decoding the file that
 * ImageProcessor.getImageFile returns. The first test chains rotate, crop, text mark and filters
 * on one editor; the second checks that the picture survives pause and restart; the third covers
 * the crop-first flow.
 */
package com.example.businessforshops.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.res.IdRes;
import com.imaging.ImageProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorTest {

	private File dir;

	@Before
	public void makePicture() throws Exception {
		dir = RuntimeEnvironment.getApplication().getCacheDir();
		Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		canvas.drawColor(Color.GREEN);
		// Clipping to x 100..199 makes the second fill blue only on the right half, so pixel reads
		// after rotation can tell the two halves apart.
		canvas.clipRect(100, 0, 200, 100);
		canvas.drawColor(Color.BLUE);
		FileOutputStream out = new FileOutputStream(new File(dir, "pic.png"));
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private Intent editorIntent(Class<?> screen) {
		// Fixed test inputs passed to every editor screen: the folder and name of the prepared
		// PNG, plus a caller tag and a type.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("path", dir.getPath())
				.putExtra("imagename", "pic.png").putExtra("from", "test").putExtra("type", "1");
	}

	/**
	 * Fails unless the screen last started from from is screen, then builds that screen from the
	 * very same intent so its extras pass through unchanged.
	 */
	private static <T extends Activity> T open(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/**
	 * Decodes the working file afresh on each call, so each assertion sees what the last tool
	 * wrote to disk rather than a cached bitmap.
	 */
	private static Bitmap working() {
		return BitmapFactory.decodeFile(ImageProcessor.getImageFile().getPath());
	}

	@Test
	public void toolsEditTheWorkingFile() {
		MainImageActivity main = Robolectric.buildActivity(MainImageActivity.class, editorIntent(MainImageActivity.class)).setup().get();
		assertEquals(200, ((BitmapDrawable) ((ImageView) main.findViewById(IdRes.imageView)).getDrawable()).getBitmap().getWidth());

		main.findViewById(IdRes.btnRotationActivity).performClick();
		RotaionActivity rotation = open(main, RotaionActivity.class);
		rotation.findViewById(IdRes.btn_clockwise).performClick();
		rotation.findViewById(IdRes.btn_complete).performClick();
		// A clockwise turn makes the 200x100 picture 100x200 and moves the green left half to the
		// top, so (50,10) must be green and (50,190) blue.
		assertEquals(100, working().getWidth());
		assertEquals(Color.GREEN, working().getPixel(50, 10));
		assertEquals(Color.BLUE, working().getPixel(50, 190));

		main.findViewById(IdRes.imageBtnCropActivity).performClick();
		CropActivity crop = open(main, CropActivity.class);
		crop.findViewById(IdRes.btn_crop).performClick();
		crop.findViewById(IdRes.btn_complete).performClick();
		// 80x160 is 80% of each side of the rotated 100x200 picture.
		assertEquals(80, working().getWidth());
		assertEquals(160, working().getHeight());

		main.findViewById(IdRes.btnMarkActivity).performClick();
		MarkActivity mark = open(main, MarkActivity.class);
		EditText text = (EditText) mark.findViewById(IdRes.text_mark);
		text.setText("MM");
		// The text is moved 5 px right of and 100 px below the shown picture's corner; the scan
		// below looks for the mark from picture pixel (5, 100) on.
		Rect shown = mark.getCropRect();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
		params.leftMargin = shown.left + 5;
		params.topMargin = shown.top + 100;
		text.setLayoutParams(params);
		// Runs the pending layout pass so that the new margins take effect before the mark is
		// completed.
		shadowOf(mark.getMainLooper()).idle();
		mark.findViewById(IdRes.btn_complete).performClick();
		Bitmap marked = working();
		int red = 0;
		// Counts strongly red pixels (red above 150, green below 100) in the band where the text
		// should land. Neither the green nor the blue background qualifies, so any hit means the
		// mark was drawn. The y bound also stops at the picture's height.
		for (int y = 100; y < 100 + text.getHeight() && y < marked.getHeight(); y++) {
			for (int x = 5; x < 80; x++) {
				int c = marked.getPixel(x, y);
				red += Color.red(c) > 150 && Color.green(c) < 100 ? 1 : 0;
			}
		}
		assertTrue(red > 0);
		// (40,40) lies above the text band, so the mark must leave it green.
		assertEquals(Color.GREEN, marked.getPixel(40, 40));

		main.findViewById(IdRes.btnFilterActivity).performClick();
		FilterActivity filter = open(main, FilterActivity.class);
		ImageView shownImage = (ImageView) filter.findViewById(IdRes.imageView);
		Bitmap source = ((BitmapDrawable) shownImage.getDrawable()).getBitmap();
		// Keeps one pixel of the shown source so that the loop can check no filter writes into the
		// bitmap it was given.
		int before = source.getPixel(40, 40);
		int[] buttons = { IdRes.btn_xiangbin_filter, IdRes.btn_yuese_filter, IdRes.btn_lomo_filter, IdRes.btn_rixi_filter,
				IdRes.btn_heibai_filter, IdRes.btn_ziluolan_filter, IdRes.btn_tangshuipian_filter,
				IdRes.btn_ruihua_filter, IdRes.btn_feilin_filter, IdRes.btn_lianglan_filter };
		// Each of the ten buttons must give a bitmap of the same size that differs from the
		// source, and must leave the source pixel unchanged.
		for (int id : buttons) {
			filter.findViewById(id).performClick();
			Bitmap filtered = ((BitmapDrawable) shownImage.getDrawable()).getBitmap();
			assertEquals(source.getWidth(), filtered.getWidth());
			assertEquals(source.getHeight(), filtered.getHeight());
			assertFalse(filtered.sameAs(source));
			assertEquals(before, source.getPixel(40, 40));
		}
		filter.findViewById(IdRes.btn_heibai_filter).performClick();
		filter.findViewById(IdRes.btn_complete).performClick();
		// After the grey filter is kept, red must equal green at (40,40), the test for a grey
		// pixel.
		int grey = working().getPixel(40, 40);
		assertEquals(Color.red(grey), Color.green(grey));

		// Completing the main editor must finish it with RESULT_OK and leave the edited 80-wide
		// file in place.
		main.findViewById(IdRes.btn_complete).performClick();
		assertTrue(main.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
		assertEquals(80, working().getWidth());
	}

	@Test
	public void thePausedButVisibleEditorStillDrawsItsPicture() {
		ActivityController<MainImageActivity> controller = Robolectric.buildActivity(MainImageActivity.class, editorIntent(MainImageActivity.class)).setup();
		View window = controller.get().getWindow().getDecorView();
		Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
		// under a dialog: paused, still drawn
		controller.pause();
		// Drawing the window while paused and still visible must work; a canvas draw of a recycled
		// bitmap throws, so the draw itself is the check.
		window.draw(screen);
		// hidden and shown again
		controller.stop().restart().resume();
		ImageView image = (ImageView) controller.get().findViewById(IdRes.imageView);
		// After stop, restart and resume, the shown bitmap must still be live; the second draw
		// repeats the check.
		assertFalse(((BitmapDrawable) image.getDrawable()).getBitmap().isRecycled());
		window.draw(screen);
	}

	@Test
	public void cropNewLeadsToMainImageNew() {
		CropNewActivity crop = Robolectric.buildActivity(CropNewActivity.class, editorIntent(CropNewActivity.class)).setup().get();
		crop.findViewById(IdRes.btn_complete).performClick();
		assertEquals(160, working().getWidth());
		ShadowActivity.IntentForResult next = shadowOf(crop).getNextStartedActivityForResult();
		assertEquals(MainImageNewActivity.class.getName(), next.intent.getComponent().getClassName());
		MainImageNewActivity main = Robolectric.buildActivity(MainImageNewActivity.class, next.intent).setup().get();
		assertNotNull(((ImageView) main.findViewById(IdRes.imageView)).getDrawable());
		main.findViewById(IdRes.btn_complete).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
		// Feeding the OK result of MainImageNewActivity back to the crop screen must finish it
		// too, closing the chain.
		shadowOf(crop).receiveResult(next.intent, Activity.RESULT_OK, null);
		assertTrue(crop.isFinishing());
	}
}
