package avatar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.caltarel.remind.view.map.MapAvatarView;

/**
 * When the avatar has slid to its new fix, hides the heading arrow and drops the finished
 * animation.
 */
public final class AvatarAnimEndListener extends AnimatorListenerAdapter {
    public final MapAvatarView view;

    public AvatarAnimEndListener(MapAvatarView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (view.binding.arrowImage != null) {
            view.binding.arrowImage.setVisibility(View.INVISIBLE);
        }
        view.moveAnimator = null;
    }
}
