package cn.teldatro.ueker.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Zoomable image: pinch scales, a drag moves and a fling glides the image, all through the image
 * matrix; a single tap is handed to the tap listener.
 */
public class PhotoView extends ImageView implements TransformListener {

    private static final float MIN_SCALE = 0.25F;
    private static final float MAX_SCALE = 2.0F;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureHandler transformDetector;
    private final GestureDetector tapDetector;
    private final OverScroller scroller;
    private int flingX;
    private int flingY;
    OnPhotoTapListener tapListener;
    OnEmptyListener emptyListener;
    Runnable matrixListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        transformDetector = new ScaleGestureHandler(context);
        transformDetector.transformListener = this;
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onPhotoTap(e);
                }
                return true;
            }
        });
        scroller = new OverScroller(context);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        tapListener = listener;
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        emptyListener = listener;
    }

    /** Told after each change of the image matrix (zoom, drag, fling). */
    public void setOnMatrixChangeListener(Runnable listener) {
        matrixListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
        }
        tapDetector.onTouchEvent(event);
        return transformDetector.onTouchEvent(event);
    }

    /** The view's own matrix, which positions the image. */
    @Override
    public Matrix getImageMatrix() {
        return matrix;
    }

    @Override
    public void setImageMatrix(Matrix m) {
        super.setImageMatrix(m);
        if (matrixListener != null) {
            matrixListener.run();
        }
    }

    public float getScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return MIN_SCALE;
    }

    public float getMaxScale() {
        return MAX_SCALE;
    }

    /**
     * Zooms to the given scale, kept within the minimum and maximum, about the point (focusX,
     * focusY) of the view.
     */
    public void setScale(float scale, float focusX, float focusY) {
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float factor = target / getScale();
        matrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(matrix);
    }

    @Override
    public void onScale(float factor, float focusX, float focusY) {
        setScale(getScale() * factor, focusX, focusY);
    }

    @Override
    public void onDrag(float offsetX, float offsetY) {
        matrix.postTranslate(offsetX, offsetY);
        setImageMatrix(matrix);
    }

    /**
     * Velocities come negated from the detector (the way the content scrolls); the image glides
     * the opposite way, slowing down, one step each animation frame.
     */
    @Override
    public void onFling(float velocityX, float velocityY, float pointX, float pointY) {
        flingX = 0;
        flingY = 0;
        scroller.fling(0, 0, (int) -velocityX, (int) -velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postOnAnimation(flingStep);
    }

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                onDrag(scroller.getCurrX() - flingX, scroller.getCurrY() - flingY);
                flingX = scroller.getCurrX();
                flingY = scroller.getCurrY();
                postOnAnimation(this);
            }
        }
    };
}
