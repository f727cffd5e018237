/*
 * Copies each animated value into TomatoView's waveOffset and requests a redraw.
 */
package app.view.helper;

import android.animation.ValueAnimator;

import com.caltarel.remind.view.TomatoView;

public final class TomatoAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TomatoView view;

    public TomatoAnimatorListener(TomatoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs Integer values, such as from an animator built with ofInt. postInvalidate
        // allows the call from any thread.
        view.waveOffset = (int) animation.getAnimatedValue();
        view.postInvalidate();
    }
}
