/*
 * On each animation frame, writes the animator's current value into the left margin of the given
 * layout params and reapplies them, so the view is laid out at its new horizontal position.
 */
package avatar;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.caltarel.remind.view.map.MapAvatarView;

/**
 * Moves the avatar's left margin along with the slide animation.
 */
public final class AvatarLeftUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MapAvatarView view;
    public final FrameLayout.LayoutParams params;

    public AvatarLeftUpdateListener(MapAvatarView view, FrameLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, as ofFloat does, or the cast throws. The value
        // is truncated, so 12.7 becomes 12.
        params.leftMargin = (int) (float) (Float) animator.getAnimatedValue();
        view.setLayoutParams(params);
    }
}
