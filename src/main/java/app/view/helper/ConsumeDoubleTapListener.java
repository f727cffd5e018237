/*
 * Gesture listener that reports every double tap as consumed.
 */
package app.view.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ConsumeDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }
}
