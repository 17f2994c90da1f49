package com.evrovel.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A marker on the map, as big as its bitmap, standing with the middle of its bottom edge on the
 * given point of its parent.
 */
final class MarkerView extends View {
	private Bitmap bitmap;
	private Paint paint;
	float x;
	float y;

	MarkerView(Context context) {
		super(context);
	}

	final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	final void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		if (bitmap != null) {
			setTranslationX(x - bitmap.getWidth() / 2F);
			setTranslationY(y - bitmap.getHeight());
		}
	}

	final void setPaint(Paint paint) {
		this.paint = paint;
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0F, 0F, paint);
		}
	}
}
