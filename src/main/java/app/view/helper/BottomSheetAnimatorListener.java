/*
 * Forwards each frame of a ValueAnimator to the bottom sheet behavior's MaterialShapeDrawable as
 * its interpolation value.
 */
package app.view.helper;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.caltarel.remind.view.ViewBottomSheetBehavior;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewBottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(ViewBottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs the animator to produce Float values, such as one built with ofFloat. A
        // null drawable means the frame is skipped.
        float value = (float) animation.getAnimatedValue();
        MaterialShapeDrawable drawable = behavior.materialShapeDrawable;
        if (drawable != null) {
            drawable.setInterpolation(value);
        }
    }
}
