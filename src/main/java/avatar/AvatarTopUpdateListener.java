/*
 * On each animation frame, writes the animator's current value into the top margin of the given
 * layout params and reapplies them, so the view is laid out at its new vertical position.
 */
package avatar;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.caltarel.remind.view.map.MapAvatarView;

/**
 * Moves the avatar's top margin along with the slide animation.
 */
public final class AvatarTopUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MapAvatarView view;
    public final FrameLayout.LayoutParams params;

    public AvatarTopUpdateListener(MapAvatarView view, FrameLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Requires Float values, as from ofFloat, or the cast throws. Truncation turns 40.9 into
        // 40.
        params.topMargin = (int) (float) (Float) animator.getAnimatedValue();
        view.setLayoutParams(params);
    }
}
