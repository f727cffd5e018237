/*
 * Lets the first child follow vertical finger drags. A down event records the starting Y, each
 * move sets the child's translation to the distance from that point, and lifting or cancelling
 * animates it back to 0. With no child, touches fall through to FrameLayout's default handling.
 */
package com.caltarel.remind.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container whose first child can be dragged up and down with the finger, and springs back
 * when released.
 */
public class DragLayout extends FrameLayout {
    public float downY;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on the down event is what makes the following move and up events
                // reach this view.
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the touch-down point, so dragging 50 px down moves
                // the child 50 px down. It works in either direction and has no limit.
                child.setTranslationY(event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                child.animate().translationY(0).start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
