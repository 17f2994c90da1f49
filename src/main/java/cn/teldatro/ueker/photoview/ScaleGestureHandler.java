package cn.teldatro.ueker.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * set the listener of scale gesture and initialize the scaleDetector with this listener,
 * overrides the onTouchEvent method.
 */
final class ScaleGestureHandler extends DragGestureDetector {

    /**
     * Feeds the scale events it recognises back to this view through the adapter.
     */
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener;

    private final ScaleGestureDetector scaleDetector;

    public ScaleGestureHandler(Context context) {
        super(context);
        // set scaleListener
        scaleListener = new ScaleListenerAdapter(this);
        // initialize scaleDetector with scale listener
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * True only while the detector is tracking a pinch.
     */
    @Override
    public final boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * Every event reaches the detector first, whatever the base class then does; the detector's
     * own result is discarded.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // handle the scale event
        scaleDetector.onTouchEvent(ev);

        // call DragGestureDetector's onTouchEvent to handle other event
        return super.onTouchEvent(ev);
    }
}
