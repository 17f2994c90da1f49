/*
 * Forwards pinch gestures from the platform ScaleGestureDetector to the owning
 * ScaleGestureHandler, so that each scale update becomes one onScale call on the owner's
 * transformListener with the step's factor and focus point.
 */
package cn.teldatro.ueker.photoview;

import android.view.ScaleGestureDetector;

/**
 * scale listener
 */
final class ScaleListenerAdapter implements
        ScaleGestureDetector.OnScaleGestureListener {

    final ScaleGestureHandler owner;

    ScaleListenerAdapter(ScaleGestureHandler view) {
        owner = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // Returning true tells the detector that this step was used, so the next factor is
        // measured from this event and each value passed on is relative to the previous call.
        owner.transformListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector keep reporting this pinch; false would make it ignore
        // the rest of the gesture.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
