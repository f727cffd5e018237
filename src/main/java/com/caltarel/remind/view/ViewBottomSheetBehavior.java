/*
 * Extends the material BottomSheetBehavior with a draggable flag and a preventNestedScrolling
 * flag. When draggable is false, the touch methods and nested scroll start return false before
 * calling super, so the sheet cannot be dragged. from finds the behaviour already set on a view,
 * or installs a new one. The sheet field is filled on each layout so that refreshLayout can ask
 * for a new layout later.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * The material bottom sheet with the switches the app sets directly: draggable (touch drags the
 * sheet), preventNestedScrolling (a nested list does not move the sheet), and the window insets
 * that pad the sheet.
 */
public class ViewBottomSheetBehavior extends BottomSheetBehavior<View> {
    public boolean draggable = true;
    public boolean preventNestedScrolling;
    public MaterialShapeDrawable materialShapeDrawable;
    public int systemInsetTop;
    public int bottomInset;
    public int bottomOffset;
    public boolean applyBottomInset;
    public boolean applyStartInset;
    public boolean applyEndInset;
    /**
     * The child from the most recent onLayoutChild. It is null until the sheet has been laid out
     * once.
     */
    public View sheet;

    public ViewBottomSheetBehavior() {
        super();
    }

    public ViewBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The sheet behaviour of view, set on its CoordinatorLayout parameters if it has none yet. */
    public static ViewBottomSheetBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // from only works on a direct child of a CoordinatorLayout, because only such a child has
        // these layout parameters.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
        // An existing behaviour is reused, so repeated calls return the same object and its flags
        // are kept.
        if (coordinatorParams.getBehavior() instanceof ViewBottomSheetBehavior) {
            return (ViewBottomSheetBehavior) coordinatorParams.getBehavior();
        }
        ViewBottomSheetBehavior behavior = new ViewBottomSheetBehavior();
        coordinatorParams.setBehavior(behavior);
        // Setting the parameters again makes the view take the new behaviour and lay itself out
        // again.
        view.setLayoutParams(coordinatorParams);
        return behavior;
    }

    /** Lays the sheet out again, after an inset or offset changed. */
    public void refreshLayout() {
        // Before the first layout there is no sheet, and the call does nothing.
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        sheet = child;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent event) {
        // Super is not called while draggable is false, so the base behaviour never sees the touch
        // and cannot start a drag.
        return draggable && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent event) {
        return draggable && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Both flags are checked before super. A true preventNestedScrolling, or a false
        // draggable, stops a scrolling child from moving the sheet.
        return !preventNestedScrolling && draggable && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    /**
     * Adds no members, so callers can name the callback type through this class.
     */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }

    public abstract static class SheetCallback extends BottomSheetCallback {
    }
}
