/*
 * Wraps a VelocityTracker that is obtained on the first movement and recycled by clear(), so a
 * gesture goes addMovement, computeVelocity, the getters, then clear(). Before any movement or
 * after clear(), both getters return 0.
 */
package velocity;

import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * Measures the finger's speed along one axis (4 = x, anything else = y); the other axis reads 0.
 */
public final class VelocityHelper {
    public final int orientation;
    public VelocityTracker tracker;

    public VelocityHelper(int orientation) {
        this.orientation = orientation;
    }

    public void addMovement(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
    }

    /** Pixels per second. */
    public void computeVelocity() {
        if (tracker != null) {
            tracker.computeCurrentVelocity(1000);
        }
    }

    public float getXVelocity() {
        return tracker == null || orientation != 4 ? 0f : tracker.getXVelocity();
    }

    public float getYVelocity() {
        return tracker == null || orientation == 4 ? 0f : tracker.getYVelocity();
    }

    public void clear() {
        if (tracker != null) {
            tracker.recycle();
            // Nulling the field after recycle makes the next addMovement obtain a fresh tracker
            // instead of using the recycled one.
            tracker = null;
        }
    }
}
