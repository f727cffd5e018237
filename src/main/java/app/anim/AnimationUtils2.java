package app.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class AnimationUtils2 {

    /**
     * Slides a view up into place from one own height below, over duration ms.
     */
    public static Animation enterAnimation(long duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(duration);
        return animation;
    }
}
