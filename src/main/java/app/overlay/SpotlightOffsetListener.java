/*
 * Drives the revealed panel height of a SpotlightView from a ValueAnimator: each update multiplies
 * the animated fraction by maxOffset into animatedOffset and redraws, so a fraction of 0.5 with
 * maxOffset 300 reveals 150 px.
 */
package app.overlay;

import android.animation.ValueAnimator;

public final class SpotlightOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpotlightView spotlightView;

    public SpotlightOffsetListener(SpotlightView view) {
        this.spotlightView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float animatedValue = (Float) valueAnimator.getAnimatedValue();
        SpotlightView spotlightView = this.spotlightView;
        spotlightView.animatedOffset = spotlightView.maxOffset * animatedValue;
        float offset = this.spotlightView.animatedOffset;
        this.spotlightView.invalidate();
    }
}
