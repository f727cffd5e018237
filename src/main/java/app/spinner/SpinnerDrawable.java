/*
 * Draws a busy indicator of twelve rounded bars around the centre, turned by a ValueAnimator.
 * start() registers this drawable as the update listener. Each update snaps the animated value to
 * a multiple of 30 degrees, stores it in rotationAngle and calls invalidateSelf(), so draw()
 * repaints the ring at that angle. The bar shape is kept in arcPath and rebuilt only when the
 * bounds change size.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class SpinnerDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    /**
     * Size that arcPath was last built for; starting at 0 makes the first draw with non-empty
     * bounds build it.
     */
    public int cachedWidth = 0, cachedHeight = 0;
    public int rotationAngle = 0;
    public Path arcPath = new Path();
    public ValueAnimator animator;

    public SpinnerDrawable() {
        // A null interpolator means linear, so 3570 degrees pass in 10 s: 119 steps of 30 degrees,
        // about one bar position every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = getBounds();//获取矩形
        int objectWidth = rect.width();
        int objectHeight = rect.height();
        // Bar radius and half-thickness, at least 1 px. With a width of 44 it is 2, so the bar
        // spans x 32 to 44 with round ends, at the right edge and vertically centred.
        float minSize = Math.max(1, (float) objectWidth / 22.0f);
        if (cachedWidth != objectWidth || cachedHeight != objectHeight) {
            arcPath.reset();
            arcPath.addCircle(objectWidth - minSize, objectHeight / 2.0f, minSize, Path.Direction.CW);
            arcPath.addRect(objectWidth - 5f * minSize, objectHeight / 2.0f - minSize, objectWidth - minSize, objectHeight / 2.0f + minSize, Path.Direction.CW);
            arcPath.addCircle(objectWidth - 5f * minSize, objectHeight / 2.0f, minSize, Path.Direction.CW);
            cachedWidth = objectWidth;
            cachedHeight = objectHeight;
        }
        canvas.save();
        canvas.rotate((float) rotationAngle, (float) objectWidth / 2.0f, (float) objectHeight / 2.0f);
        // Rotations add up inside save(), so each copy sits 30 degrees past the previous one;
        // alpha steps by 17 per bar. restore() then hands the canvas back unrotated.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30.0f, (float) objectWidth / 2.0f, (float) objectHeight / 2.0f);
            canvas.drawPath(arcPath, paint);
        }
        canvas.restore();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Integer division then multiplication snaps the value, e.g. 95 → 90, so the ring jumps a
        // whole bar at a time instead of turning smoothly.
        rotationAngle = ((Integer) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public final void start() {
        // Guard so this listener is not added twice while the animator is running; stop() removes
        // it, so a later start() adds it again exactly once.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public final void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }
}
