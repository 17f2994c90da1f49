/*
 * Checks under Robolectric that a one-finger drag moves PhotoView's image matrix by the finger's
 * travel, and that setScale keeps the scale within the view's bounds.
 */
package cn.teldatro.ueker.photoview;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

	@Test
	public void dragMovesTheImageAndZoomKeepsItsBounds() {
		PhotoView view = new PhotoView(RuntimeEnvironment.getApplication());
		// The finger moves from (10,10) to (110,60), so the expected translation is (100,50).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10F, 10F, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_MOVE, 110F, 60F, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 800, MotionEvent.ACTION_UP, 110F, 60F, 0));
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		assertEquals(100F, values[Matrix.MTRANS_X], 0.01F);
		assertEquals(50F, values[Matrix.MTRANS_Y], 0.01F);

		// A scale of 10 is expected to be capped at getMaxScale, and 0 raised to getMinScale.
		view.setScale(10F, 0F, 0F);
		assertEquals(view.getMaxScale(), view.getScale(), 0.001F);
		view.setScale(0F, 0F, 0F);
		assertEquals(view.getMinScale(), view.getScale(), 0.001F);
	}
}
