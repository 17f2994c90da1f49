package cn.teldatro.ueker.photoview;

/**
 * listen to the gesture of touching the image, such as scale, drag, fling
 */
public interface TransformListener {
    /**
     * factor is relative to the previous scale event; 1.1 means ten percent larger.
     */
    void onScale(float factor, float focusX, float focusY);

    void onDrag(float offsetX, float offsetY);

    void onFling(float velocityX, float velocityY, float pointX, float pointY);
}
