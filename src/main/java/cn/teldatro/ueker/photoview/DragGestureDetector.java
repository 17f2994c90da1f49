/*
 * Turns one finger's touch stream into drag and fling callbacks on transformListener. A move
 * counts as a drag only once the finger has left the touch slop around its down point. After that,
 * each move reports its offset from the last reported point. On release, the speed measured by the
 * VelocityTracker decides whether a fling is reported. The tracker lives from ACTION_DOWN until
 * ACTION_UP or ACTION_CANCEL.
 */
package cn.teldatro.ueker.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Drag and fling detector: one finger moving reports onDrag, a release at speed reports onFling.
 */
class DragGestureDetector {

    /**
     * Must be set before the first drag or fling, because both are called on it without a null
     * check.
     */
    TransformListener transformListener;

    /**
     * Both thresholds come from ViewConfiguration, already scaled to this display's density, in
     * pixels and pixels per second.
     */
    private final float touchSlop;
    private final float minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float lastY;
    private boolean dragging;

    DragGestureDetector(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * Always false, so whether a move is reported depends only on dragging.
     */
    public boolean isScaling() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(ev);
            lastX = ev.getX();
            lastY = ev.getY();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            float x = ev.getX();
            float y = ev.getY();
            float dx = x - lastX;
            float dy = y - lastY;
            if (!dragging) {
                // Once this is true it stays true until the next down. Example: with a slop of 8,
                // a move of (6, 8) has length 10, so it starts the drag.
                dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
            }
            if (dragging && !isScaling()) {
                transformListener.onDrag(dx, dy);
                // lastX and lastY move only while dragging, so the first reported drag covers the
                // whole way from the down point, slop included.
                lastX = x;
                lastY = y;
            }
            // A move can arrive with no tracker when no down was seen, or after up or cancel.
            if (velocityTracker != null) {
                velocityTracker.addMovement(ev);
            }
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // Follow the finger that stays, so the next move does not jump.
            int stay = ev.getActionIndex() == 0 ? 1 : 0;
            lastX = ev.getX(stay);
            lastY = ev.getY(stay);
            break;
        case MotionEvent.ACTION_UP:
            if (dragging && velocityTracker != null) {
                velocityTracker.addMovement(ev);
                // 1000 gives pixels per second, the same unit as minFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                float vy = velocityTracker.getYVelocity();
                // Only the faster axis must reach the minimum. For example, vx -300 and vy 50
                // fling when the minimum is 50.
                if (Math.max(Math.abs(vx), Math.abs(vy)) >= minFlingVelocity) {
                    transformListener.onFling(-vx, -vy, ev.getX(), ev.getY());
                }
            }
            // fall through
        case MotionEvent.ACTION_CANCEL:
            // Reached by falling through from ACTION_UP as well, so the tracker is recycled at the
            // end of every gesture.
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
        default:
            break;
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
