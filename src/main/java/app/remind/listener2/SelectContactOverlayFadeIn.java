/*
 * Runnable that animates the mask view's alpha from 0 to 0.5 over 200 ms. Because the animation
 * always starts at 0, each run begins fully transparent even if the mask is already shown.
 */
package app.remind.listener2;

import android.animation.ObjectAnimator;

import com.caltarel.remind.activity.SelectContactActivity;

/**
 * 渐变显示蒙层
 */
public final class SelectContactOverlayFadeIn implements Runnable {

    private final SelectContactActivity activity;

    public SelectContactOverlayFadeIn(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.binding.mask, "alpha", 0, 0.5f);
        animator.setDuration(200);
        animator.start();
    }
}
