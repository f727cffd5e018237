/*
 * Shows a SpotlightView over an Activity's content frame and removes it again. The constructor
 * binds the view to the shared OverlayHolder and prepares screen-sized view animations.
 * dismissSpotlight then removes the view either at once or after hideAnimation plays. The visible
 * and animating flags are shared with the hide listener and with SpotlightView, whose detach also
 * clears visible, and they block a second dismiss while one is running.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;

import java.util.Objects;

public final class Spotlight {
    public ViewGroup container;
    public InputMethodManager inputMethodManager;
    /**
     * showAnimation and hideAnimation are not built here; without a hideAnimation,
     * dismissSpotlight removes the view immediately.
     */
    public AnimationSet showAnimation, hideAnimation, enterAnimation, exitAnimation, pulseAnimation;
    public AlphaAnimation fadeAnimation;
    public ValueAnimator pulseAnimator;
    public SpotlightView spotlight;
    public boolean visible, dismissing, animating;

    public Spotlight(Activity activity) {
        // Creates the static config on first use so every Spotlight reads the same OverlayHolder.
        if (OverlayHolder.instance == null) {
            OverlayHolder.instance = new OverlayHolder();
        }
        OverlayHolder config = OverlayHolder.instance;
        container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        spotlight = new SpotlightView(activity, config, this);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        enterAnimation = new AnimationSet(true);
        // The pivot is the horizontal centre, 45% down: on a 1080x1920 screen that is (540, 864),
        // the point the overlay shrinks toward from double size while fading in.
        ScaleAnimation scaleAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f, screenWidth * 0.5f, screenHeight * 0.45f);
        enterAnimation.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        enterAnimation.addAnimation(alphaAnimation);
        enterAnimation.setDuration(300L);
        enterAnimation.setFillAfter(false);
        enterAnimation.setInterpolator(new DecelerateInterpolator());
        exitAnimation = new AnimationSet(true);
        ScaleAnimation exitScaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, screenWidth * 0.5f, screenHeight * 0.45f);
        AlphaAnimation exitAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // AnimationSet pushes its own duration down to its children, so after setDuration(300L)
        // below this fade also runs for 300 ms.
        exitAlphaAnimation.setDuration(200L);
        exitAnimation.addAnimation(exitScaleAnimation);
        exitAnimation.addAnimation(exitAlphaAnimation);
        exitAnimation.setDuration(300L);
        exitAnimation.setFillAfter(false);
        exitAnimation.setInterpolator(new AccelerateInterpolator());
        AlphaAnimation pulseAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Scaling from 1 to 1 changes nothing, so the pulse is in effect a 300 ms fade-in.
        ScaleAnimation pulseScaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, screenWidth * 0.5f, screenHeight * 0.5f);
        pulseAnimation = new AnimationSet(true);
        pulseAnimation.addAnimation(pulseAlphaAnimation);
        pulseAnimation.addAnimation(pulseScaleAnimation);
        pulseAnimation.setDuration(300L);
        pulseAnimation.setFillAfter(false);
        this.fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        this.fadeAnimation.setDuration(300L);
        this.fadeAnimation.setFillAfter(false);
        this.inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        new Handler();
    }

    public final void dismissSpotlight() {
        // Ignores the call when nothing is shown or a hide is already animating.
        if (!this.visible || this.animating) {
            return;
        }
        Objects.requireNonNull(this.spotlight.config);
        Animation animation = this.hideAnimation;
        if (animation != null) {
            SpotlightView spotlightView = this.spotlight;
            if (spotlightView.mode == 102) {
                Objects.requireNonNull(spotlightView.config);
                animation.setStartOffset(0L);
            } else {
                animation.setStartOffset(0L);
            }
            SpotlightView spotlightView2 = this.spotlight;
            // Mode 110 requires the image drawable to be an AnimationDrawable; its frame loop is
            // stopped before hiding.
            if (spotlightView2.mode == 110) {
                ((AnimationDrawable) spotlightView2.getDrawable()).stop();
            }
            SpotlightView spotlightView3 = this.spotlight;
            // An open bottom panel animates its reveal fraction from 1 to 0 over the same 300 ms,
            // so it slides away together with the hide.
            if (spotlightView3.expanded) {
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
                animator.setDuration(300L);
                animator.addUpdateListener(new SpotlightRadiusListener(spotlightView3));
                animator.start();
            }
            this.spotlight.startAnimation(this.hideAnimation);
            // Attaching the listener after startAnimation still catches the start callback,
            // because a view animation begins and reports its start on a later draw pass.
            this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationStart(Animation animation) {
                    Spotlight.this.animating = true;
                }

                @Override
                public final void onAnimationEnd(Animation animation) {
                    // Removing the view ends the cycle, and clearing both flags lets a later
                    // dismiss run.
                    Spotlight spotlight = Spotlight.this;
                    spotlight.container.removeView(spotlight.spotlight);
                    Spotlight spotlight2 = Spotlight.this;
                    spotlight2.animating = false;
                    spotlight2.visible = false;
                }
            });
        } else if (this.visible && !this.animating) {
            // With no hide animation the view is removed at once; this condition always holds here
            // because of the early return above.
            this.container.removeView(this.spotlight);
            this.visible = false;
        }
    }
}
