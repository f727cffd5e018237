/*
 * Scroll container that stops itself and its ancestors from stealing a gesture that starts on a
 * registered target view. A DOWN inside any target's on-screen rectangle sets disallowIntercept.
 * Each MOVE passes the flag to requestDisallowInterceptTouchEvent, and UP or CANCEL clear it and
 * pass false. Every event is still dispatched normally through NestedScrollView.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.Iterator;

public class MyNestedScrollView extends NestedScrollView {
    /**
     * Holds the views registered by addTouchTarget; null entries are skipped during hit testing.
     */
    public ArrayList touchTargets = new ArrayList<>();
    public boolean disallowIntercept = false;

    /**
     * 构造函数
     */
    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 添加可触摸的目标View
    public final void addTouchTarget(View target) {
        touchTargets.add(target);
    }

    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw coordinates are in screen space, matching getLocationOnScreen below.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (Iterator it = touchTargets.iterator(); it.hasNext(); ) {
                    View touchTarget = (View) it.next();
                    if (touchTarget != null) {
                        int[] location = new int[2];
                        touchTarget.getLocationOnScreen(location);
                        int left = location[0];
                        int top = location[1];
                        int right = left + touchTarget.getMeasuredWidth();
                        int bottom = top + touchTarget.getMeasuredHeight();
                        // Edges are inclusive: a target at left 100 with measured width 50 accepts
                        // x from 100 to 150.
                        if (y >= top && y <= bottom && x >= left && x <= right) {
                            // The flag is set only on ACTION_DOWN, re-sent to the parent on every
                            // ACTION_MOVE, and cleared on ACTION_UP or ACTION_CANCEL.
                            disallowIntercept = true;
                            return super.dispatchTouchEvent(ev);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowIntercept = false;
                requestDisallowInterceptTouchEvent(disallowIntercept);
                break;
            case MotionEvent.ACTION_MOVE:
                // ViewGroup clears its disallow-intercept state at the start of each DOWN, so the
                // flag is re-applied on every move rather than once.
                requestDisallowInterceptTouchEvent(disallowIntercept);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childHeight = getChildAt(0).getMeasuredHeight();
        int scrollViewHeight = getMeasuredHeight();
    }

}
