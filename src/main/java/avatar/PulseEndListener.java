package avatar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.caltarel.remind.view.map.MapAvatarView;

/**
 * The selected avatar's pulse repeats for as long as the avatar stays selected. Should it end all
 * the same, the avatar forgets it, so that its next selection starts a new pulse.
 */
public final class PulseEndListener extends AnimatorListenerAdapter {
    public final MapAvatarView view;

    public PulseEndListener(MapAvatarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.pulseAnimator == animation) {
            view.pulseAnimator = null;
        }
    }
}
