package com.caltarel.remind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the progress bar's end listener when its animation has run out.
 */
public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final RoundedProgressBar bar;

    public ProgressAnimatorListener(RoundedProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (bar.animationEndListener != null) {
            bar.animationEndListener.onAnimationEnd();
        }
    }
}
