/*
 * Applies system window insets to a bottom sheet view and records them on the
 * ViewBottomSheetBehavior. The top inset is always stored. The bottom, start and end insets are
 * added to the view's initial padding only when the behavior's matching flag is set. The mandatory
 * gesture bottom inset can also be stored as bottomOffset. The behavior lays out again when either
 * bottom value was updated.
 */
package app.view.helper;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.caltarel.remind.view.ViewBottomSheetBehavior;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    /** 行为 */
    public final ViewBottomSheetBehavior behavior;
    public final boolean updateOffset;

    public BottomSheetInsetsListener(ViewBottomSheetBehavior behavior, boolean updateOffset) {
        this.behavior = behavior;
        this.updateOffset = updateOffset;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        behavior.systemInsetTop = insets.getSystemWindowInsetTop();
        final boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        if (behavior.applyBottomInset) {
            behavior.bottomInset = insets.getSystemWindowInsetBottom();
            bottomPadding = initialPadding.bottom + behavior.bottomInset;
        }
        if (this.behavior.applyStartInset) {
            // In right-to-left layouts start and end swap sides, so the left padding comes from
            // the initial end padding. For example, RTL with an end padding of 8 and a left inset
            // of 24 gives 32.
            leftPadding = (isLayoutRtl ? initialPadding.end : initialPadding.start) + insets.getSystemWindowInsetLeft();
        }
        if (this.behavior.applyEndInset) {
            rightPadding = (isLayoutRtl ? initialPadding.start : initialPadding.end) + insets.getSystemWindowInsetRight();
        }
        // Top padding keeps its current value, and any side whose flag is off keeps its current
        // padding.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (this.updateOffset) {
            behavior.bottomOffset = insets.getMandatorySystemGestureInsets().bottom;
        }
        if (behavior.applyBottomInset || this.updateOffset) {
            this.behavior.refreshLayout();
        }
        // The insets are returned unchanged and not consumed here.
        return insets;
    }
}
