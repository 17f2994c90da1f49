// Stand-in for the cropper library's crop window view (com.edmodo.cropper), which no registry
// serves: it draws the crop window over the image and moves or resizes it by touch.
package com.edmodo.cropper.cropwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropOverlayView extends View {

	private static final float HANDLE = 24f;
	private final Paint paint = new Paint();
	/** The crop window in bitmap pixels. */
	final RectF window = new RectF();
	private Rect bitmapRect = new Rect();
	private float scale = 1f;
	private int bitmapW;
	private int bitmapH;
	private float lastX;
	private float lastY;
	private int corner = -1;
	private boolean fixed;

	public CropOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3f);
		paint.setColor(Color.WHITE);
	}

	/** Places the window at 10% inside the bitmap, kept to aspect (width / height) when it is above 0. */
	public void reset(int width, int height, float aspect) {
		bitmapW = width;
		bitmapH = height;
		fixed = aspect > 0;
		float w = width * 0.8f;
		float h = height * 0.8f;
		if (aspect > 0) {
			if (w / h > aspect) {
				w = h * aspect;
			} else {
				h = w / aspect;
			}
		}
		window.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
		invalidate();
	}

	/** Where the bitmap lies in this view, so that the window can be drawn and touched. */
	public void setBitmapRect(Rect rect) {
		bitmapRect = rect;
		scale = bitmapW == 0 || rect.width() == 0 ? 1f : (float) rect.width() / bitmapW;
		invalidate();
	}

	public Rect getCropRect() {
		return new Rect(Math.round(window.left), Math.round(window.top), Math.round(window.right), Math.round(window.bottom));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Only the window's outline is drawn in this stub, unlike the cropper library's view,
		// which also darkens the image outside the window and draws guidelines and corner handles.
		canvas.drawRect(bitmapRect.left + window.left * scale, bitmapRect.top + window.top * scale,
				bitmapRect.left + window.right * scale, bitmapRect.top + window.bottom * scale, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = (event.getX() - bitmapRect.left) / scale;
		float y = (event.getY() - bitmapRect.top) / scale;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			corner = -1;
			float[][] corners = { { window.left, window.top }, { window.right, window.top },
					{ window.left, window.bottom }, { window.right, window.bottom } };
			// Only the four corners or the window's inside can be grabbed in this stub, while the
			// library's view also lets each edge be dragged on its own.
			for (int i = 0; i < 4; i++) {
				if (Math.abs(x - corners[i][0]) * scale < HANDLE && Math.abs(y - corners[i][1]) * scale < HANDLE) {
					corner = i;
				}
			}
			if (corner == -1 && !window.contains(x, y)) {
				return false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = x - lastX;
			float dy = y - lastY;
			if (corner == -1) {
				dx = Math.max(-window.left, Math.min(bitmapW - window.right, dx));
				dy = Math.max(-window.top, Math.min(bitmapH - window.bottom, dy));
				window.offset(dx, dy);
			} else {
				float ratio = window.width() / window.height();
				RectF next = new RectF(window);
				if (corner % 2 == 0) {
					next.left += dx;
				} else {
					next.right += dx;
				}
				float dh = (fixed ? next.width() / ratio : window.height() + (corner < 2 ? -dy : dy)) - window.height();
				if (corner < 2) {
					next.top -= dh;
				} else {
					next.bottom += dh;
				}
				if (next.width() >= 10 && next.height() >= 10 && next.left >= 0 && next.top >= 0
						&& next.right <= bitmapW && next.bottom <= bitmapH) {
					window.set(next);
				}
			}
			invalidate();
			break;
		default:
			break;
		}
		lastX = x;
		lastY = y;
		return true;
	}
}
