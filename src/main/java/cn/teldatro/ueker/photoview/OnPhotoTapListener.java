package cn.teldatro.ueker.photoview;

import android.view.MotionEvent;

/**
 * A single tap on the image; the event carries the view coordinates of the tap.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(MotionEvent event);
}
