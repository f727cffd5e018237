/*
 * Uses the same update rule as SpotlightOffsetListener; dismissSpotlight feeds it fractions from 1
 * down to 0, so animatedOffset shrinks from maxOffset to zero and the expanded panel slides out of
 * view.
 */
package app.overlay;

import android.animation.ValueAnimator;

public final class SpotlightRadiusListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpotlightView spotlightView;

    public SpotlightRadiusListener(SpotlightView view) {
        this.spotlightView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float animatedValue = (Float) valueAnimator.getAnimatedValue();
        SpotlightView spotlightView = this.spotlightView;
        spotlightView.animatedOffset = spotlightView.maxOffset * animatedValue;
        this.spotlightView.invalidate();
    }
}
