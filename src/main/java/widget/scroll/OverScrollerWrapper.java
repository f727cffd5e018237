/*
 * Adapts android.widget.OverScroller to the DeleteClickListener scroller interface that
 * FlingScrollHelper uses, passing each call straight through under the interface's names.
 */
package widget.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

@TargetApi(9)
public final class OverScrollerWrapper implements DeleteClickListener {
    public OverScroller scroller;

    public OverScrollerWrapper(Context context, Interpolator interpolator) {
        scroller = new OverScroller(context, interpolator);
    }

    @Override
    public final int getFinalY() {
        return scroller.getFinalY();
    }

    @Override
    public final int getCurrentX() {
        return scroller.getCurrX();
    }

    @Override
    public final int getCurrentY() {
        return scroller.getCurrY();
    }

    @Override
    public final void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // Unlike ScrollerWrapper, the overscroll distances overX and overY are passed on, so a
        // fling can run past its bounds by that much.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public final boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public final void abort() {
        scroller.abortAnimation();
    }

    @Override
    public final int getFinalX() {
        return scroller.getFinalX();
    }

    @Override
    public final boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        // Uses a fixed 10 ms duration, so reset() brings the scroller back to the origin almost at
        // once.
        scroller.startScroll(startX, startY, dx, dy, 10);
    }

    /**
     * OverScroller.setFriction needs API 11, while the class as a whole targets API 9.
     */
    @TargetApi(11)
    public final void setFriction(float friction) {
        scroller.setFriction(friction);
    }

}
