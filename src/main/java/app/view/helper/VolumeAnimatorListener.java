/*
 * Passes each animated float to VolumeBarView.setVolumeLevel, so a ValueAnimator drives the bar's
 * level.
 */
package app.view.helper;

import android.animation.ValueAnimator;

import com.caltarel.remind.view.VolumeBarView;

public final class VolumeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final VolumeBarView view;

    public VolumeAnimatorListener(VolumeBarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs Float values, such as from an animator built with ofFloat.
        float volumeLevel = (float) animation.getAnimatedValue();
        view.setVolumeLevel(volumeLevel);
    }
}
