package app.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the notice's display time: when the dismiss timer runs out, the overlay is dismissed. A
 * timer ended early to restart it (dismissing set) leaves the overlay shown.
 */
public final class SpotlightAnimatorListener extends AnimatorListenerAdapter {
    public final Spotlight spotlight;

    public SpotlightAnimatorListener(Spotlight spotlight) {
        this.spotlight = spotlight;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!spotlight.dismissing) {
            spotlight.dismissSpotlight();
        }
    }
}
