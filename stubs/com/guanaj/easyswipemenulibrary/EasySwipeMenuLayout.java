// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary; the library is not served by any registry).
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is the content, filling the row; the other children form the menu,
 * laid out to the right of it. Swiping the row left opens the menu, swiping right or
 * resetStatus() closes it.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private boolean canLeftSwipe = true;
    private float downX;
    private int downScroll;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            resetStatus();
        }
    }

    /** Closes the menu. */
    public void resetStatus() {
        // Snaps shut at once; the library closes the menu with an animated scroll instead.
        scrollTo(0, 0);
    }

    private int menuWidth() {
        int width = 0;
        // Only children after the first count as menu, by their order; the library picks the
        // content and the menus through its contentView, leftMenuView and rightMenuView
        // attributes, which this stub does not read, and it also has a left menu opened by a right
        // swipe, which this stub lacks.
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
                x += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canLeftSwipe && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downScroll = getScrollX();
        } else if (action == MotionEvent.ACTION_MOVE && canLeftSwipe
                && (dragging || Math.abs(event.getX() - downX) > touchSlop)) {
            if (!dragging) {
                dragging = true;
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            int target = downScroll + (int) (downX - event.getX());
            scrollTo(Math.max(0, Math.min(menuWidth(), target)), 0);
            return true;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            // Past half the menu width it jumps fully open, otherwise shut, with no animation,
            // unlike the library, which settles with an animated scroll.
            scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }
}
