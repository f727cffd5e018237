package app.friends;

import android.animation.ValueAnimator;

import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;

/**
 * Fades a mask in over 200 ms by broadcasting each animated alpha value as event 21 on the event
 * bus, so subscribers can follow the change frame by frame.
 */
public final class FadeInRunnable implements Runnable {

    public final boolean visible = true;
    public final int eventId = 21;

    @Override
    public void run() {
        // Because visible is fixed at true, the animator always runs from 0 to 1 and never the
        // reverse.
        ValueAnimator mask = ValueAnimator.ofFloat(visible ? 0f : 1f, visible ? 1f : 0f);
        mask.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                // A new EventData is posted on every animation frame, so one run delivers many
                // events.
                new EventBusHelper().dispatch(new EventData(eventId, alpha));
            }
        });
        mask.setDuration(200);
        mask.setRepeatCount(0);
        mask.start();
    }
}
