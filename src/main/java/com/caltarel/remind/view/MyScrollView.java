/*
 * Nested scroll view that reports to one optional ScrollListener. Each scroll-position change
 * calls onScrolled; DOWN and MOVE call onTouchStateChanged(true), and UP or CANCEL call it with
 * false. Events then pass to NestedScrollView unchanged.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {
    public ScrollListener listener;

    public interface ScrollListener {
        void onTouchStateChanged(boolean isTouching);

        void onScrolled();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setOnScrollChanged(ScrollListener listener) {
        this.listener = listener;
    }

    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ScrollListener l2 = listener;
        if (l2 != null) {
            l2.onScrolled();
        }
    }

    /**
     * Every MOVE repeats the true call, so the listener sees many true calls during one drag and a
     * single false call at its end.
     */
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                ScrollListener l = listener;
                if (l != null) {
                    l.onTouchStateChanged(true);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ScrollListener l2 = listener;
                if (l2 != null) {
                    l2.onTouchStateChanged(false);
                    break;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
