package avatar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.caltarel.remind.view.map.MapAvatarView;

/**
 * Runs the selected avatar's pulse again each time it ends, for as long as the avatar stays
 * selected.
 */
public final class PulseEndListener extends AnimatorListenerAdapter {
    public final MapAvatarView view;
    public boolean canceled;

    public PulseEndListener(MapAvatarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled && view.selected && view.pulseAnimator == animation) {
            animation.start();
        }
    }
}
