/*
 * Turns touch input into scroll offsets for a picker in three ways: drag() applies scaled finger
 * deltas, startFling() hands a scaled velocity to a scroller wrapper whose frames FlingRunnable
 * copies into offsetX and offsetY, and AnimationRunnable moves the offsets along a timed
 * ScrollAnimation. All three report through updatePosition, whose flag is true once motion has
 * settled, and record their phase in scrollState. initialize() must run before the other methods
 * because it builds the velocity helper, the scroller and the animation objects. The static
 * orientation picks the axis for the fling, the velocity helper and the animation.
 */
package widget.scroll;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Method;

import velocity.VelocityHelper;
import animation.BaseAnimator;

public abstract class FlingScrollHelper<T extends PickerItem> extends TimePicker<T> {
    
    // position min of T
    public int minPos;
    // position max of T
    public int maxPos;
    
    /**
     * Read when {@link #initialize()} runs; 4 scrolls along x, any other value along y.
     */
    public static int orientation = 2;

    /**
     * Built in initialize() with the current orientation and also stored as the inherited
     * touchTracker, which startFling reads the velocity from.
     */
    public VelocityHelper velocityTracker;

    /**
     * add space of fling scrolling
     */
    public int overOffset;

    public AnimationRunnable animationRunnable;
    /**
     * Shared by AnimationRunnable and pause(), which both lock on it; a startTime of -1 means
     * start on the next frame, and -2 means stopped.
     */
    public ScrollAnimation animation;
    // runs the fling
    public FlingRunnable flingRunnable;

    // the default of interpolator
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(4F);
    public final DecelerateInterpolator secondaryInterpolator = new DecelerateInterpolator(4F);
    /**
     * Passed to each scroller when FlingRunnable is built, so assigning a new interpolator later
     * does not change a scroller that already exists.
     */
    public DecelerateInterpolator interpolator = decelerateInterpolator;

    // 0 idle, 1 paused, 2 dragging, 3 flinging
    public int scrollState = 0;
    /**
     * Multiplies only the vertical drag delta in drag(); the horizontal delta is added unscaled.
     */
    public float fingerMoveFactor = 0.2F;
    /**
     * Multiplies the tracker velocity in startFling(); for example, 2000 at 0.8 becomes a fling
     * velocity of 1600.
     */
    public float flingAnimFactor = 0.8F;

    public FlingScrollHelper(Context context) {
        super(context);
    }

    public FlingScrollHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Set the range of the slide beyond the borders
     * 
     * @param overOffset range
     */
    public void setOverOffset(int overOffset) {
        // Negative values are ignored and the previous range is kept; initialize() later
        // overwrites this field from a dimension resource.
        if (overOffset < 0) {
            return;
        }
        this.overOffset = overOffset;
    }

    /**
     * Frame callback for ScrollAnimation: it sets the interpolated offset on the active axis and
     * reposts itself, or, once the duration has passed or the animation was stopped, snaps to
     * start plus delta and goes idle.
     */
    public final class AnimationRunnable implements Runnable {
        @Override
        public final void run() {
            ScrollAnimation scrollAnimation = animation;

            boolean animating;
            long now = SystemClock.uptimeMillis();

            // pause() takes the same lock when it sets startTime to -2.
            synchronized (scrollAnimation) {
                if (scrollAnimation.startTime == -2L) {
                    animating = false;
                } else {
                    // -1 marks an animation that is set up but has not yet run a frame, so timing
                    // starts from this first frame.
                    if (scrollAnimation.startTime == -1L) {
                        scrollAnimation.startTime = now;
                    }

                    int elapsed = (int) (now - scrollAnimation.startTime);
                    float percent = BaseAnimator.clamp((float) elapsed / scrollAnimation.duration, 0);
                    TimeInterpolator interpolator = scrollAnimation.interpolator;

                    float interpolatedPercent = interpolator != null ? interpolator.getInterpolation(percent) : percent;
                    if (orientation == 4) {
                        FlingScrollHelper.this.offsetX = scrollAnimation.startX + (int) (interpolatedPercent * scrollAnimation.deltaX);
                    } else {
                        FlingScrollHelper.this.offsetY = scrollAnimation.startY + interpolatedPercent * scrollAnimation.deltaY;
                    }
                    // Once elapsed reaches the duration, for example 260 ms into the default 250,
                    // the -2 sentinel makes this frame the last one.
                    if (elapsed >= scrollAnimation.duration) {
                        scrollAnimation.startTime = -2L;
                    }

                    animating = scrollAnimation.startTime != -2L;
                }
            }

            if (animating) {
                updatePosition(FlingScrollHelper.this.offsetY, false);

                FlingScrollHelper.this.postOnAnimation(this);
            }
            else {
                // On the final frame the offsets are set to exactly start plus delta instead of
                // the last interpolated value, and updatePosition gets true.
                ScrollAnimation scrollAnimation2 = animation;
                FlingScrollHelper.this.offsetX = scrollAnimation2.startX + scrollAnimation2.deltaX;
                updatePosition(FlingScrollHelper.this.offsetY = scrollAnimation2.startY + scrollAnimation2.deltaY, true);
                scrollState = 0;
            }
        }
    }

    public final class ScrollAnimation extends BaseAnimator {

        public float startX, startY;
        public float deltaX, deltaY;

        /**
         * Defaults to a 250 ms run with a factor-1 DecelerateInterpolator; the start and delta
         * fields stay at zero until they are set.
         */
        public ScrollAnimation() {
            duration = 250;
            interpolator = new DecelerateInterpolator();
        }

    }

    /**
     * Runs a fling through the chosen scroller wrapper and copies its current position into the
     * offsets on every frame until it finishes.
     */
    public final class FlingRunnable implements Runnable {
        public DeleteClickListener scroller;
        public float friction = ViewConfiguration.getScrollFriction();

        /**
         * Reads a system property through reflection on android.os.SystemProperties.get(key,
         * default); if any step fails, emil stays empty and the OverScroller wrapper is chosen.
         */
        public FlingRunnable(Context context) {
            boolean support = false;
            String emil = "";
            try {
                @SuppressWarnings("rawtypes")
                Class systemPropertiesClass = Class.forName("android.os.SystemProperties");

                Method method = systemPropertiesClass.getMethod("get", String.class, String.class);
                emil = (String) method.invoke(systemPropertiesClass, "ro.build.version.emui", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            support = !TextUtils.isEmpty(emil);

            // EMUI builds use the plain Scroller
            if (support) {
                // Each wrapper gets the interpolator field's value at this moment and the platform
                // scroll friction.
                ScrollerWrapper wrapper = new ScrollerWrapper(context, interpolator);
                scroller = wrapper;
                wrapper.setFriction(friction);
            } else {
                OverScrollerWrapper wrapper = new OverScrollerWrapper(context, interpolator);
                scroller = wrapper;
                wrapper.setFriction(friction);
            }

        }

        @Override
        public final void run() {
            // Moves the scroller to the current time before its position is read.
            scroller.computeScrollOffset();
            if (!scroller.isFinished()) {
                FlingScrollHelper.this.postOnAnimation(this);
            } else {
                FlingScrollHelper.this.offsetX = scroller.getFinalX();
                FlingScrollHelper.this.offsetY = scroller.getFinalY();
            }

            FlingScrollHelper.this.offsetX = scroller.getCurrentX();
            FlingScrollHelper.this.offsetY = scroller.getCurrentY();

            // The settled flag is true only when the scroller is done and the state is still 3, so
            // a frame that runs after pause() or stop() reports false.
            updatePosition(FlingScrollHelper.this.offsetY, scrollState == 3 && scroller.isFinished());

        }

    }

    @Override
    public final void startFling() {
        scrollState = 3;
        FlingRunnable runnable = flingRunnable;

        // bounds of the fling
        int minPos = this.minPos;
        int maxPos = this.maxPos;
        if (orientation == 4) {
            runnable.scroller.fling((int) offsetX, 0, (int) (touchTracker.getXVelocity() * flingAnimFactor), 0, minPos, maxPos, 0, 0, overOffset, 0);
        } else {
            runnable.scroller.fling(0, (int) offsetY, 0, (int) (touchTracker.getYVelocity() * flingAnimFactor), 0, 0, minPos, maxPos, 0, overOffset);
        }

        postOnAnimation(runnable);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Orientation is read here, so changing it later does not rebuild the velocity helper.
        touchTracker = velocityTracker = new VelocityHelper(orientation);

        animation = new ScrollAnimation();
        // FlingRunnable takes the interpolator as it is at this point.
        flingRunnable = new FlingRunnable(getContext());
        animationRunnable = new AnimationRunnable();

        // Replaces any value given earlier to setOverOffset.
        overOffset = getResources().getDimensionPixelOffset(2131099810);
    }

    @Override
    public final void drag() {
        scrollState = 2;

        offsetX += touchDeltaX;
        updatePosition(offsetY = offsetY + (touchDeltaY) * fingerMoveFactor, false);
    }

    @Override
    public final void pause() {
        FlingRunnable runnable = flingRunnable;
        if (!runnable.scroller.isFinished()) {
            runnable.scroller.abort();
        }

        ScrollAnimation runnable2 = animation;
        synchronized (runnable2) {
            runnable2.startTime = -2L;
        }
        scrollState = 1;
    }

    @Override
    public final void stop() {
        FlingRunnable runnable = flingRunnable;
        if (!runnable.scroller.isFinished()) {
            runnable.scroller.abort();
        }
        scrollState = 0;
    }

    @Override
    public final void reset() {
        FlingRunnable runnable = flingRunnable;
        if (runnable == null) { return; }
        getContext();
        if (offsetX == 0.0F && offsetY == 0.0F) {
            return;
        }
        int currentX = runnable.scroller.getCurrentX();
        int currentY = runnable.scroller.getCurrentY();
        runnable.scroller.startScroll(currentX, currentY, -currentX, -currentY);
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * @param position the current position
     * @param immediate true once the movement has settled
     */
    public abstract void updatePosition(float position, boolean immediate);

    /**
     * Scales how far a drag moves the content.
     */
    public void setFingerMoveFactor(float fingerMoveFactor) {
        // The clamped value is scaled by 0.2, so an argument of 1 that clamp leaves unchanged
        // gives the default factor of 0.2.
        this.fingerMoveFactor = BaseAnimator.clamp(fingerMoveFactor, 0.001F) * 0.2F;
    }

    /**
     * Scales the fling velocity.
     */
    public void setFlingAnimFactor(float flingAnimFactor) {
        // Unlike the drag factor, no extra scaling is applied after clamp.
        this.flingAnimFactor = BaseAnimator.clamp(flingAnimFactor, 0.001F);
    }
}
