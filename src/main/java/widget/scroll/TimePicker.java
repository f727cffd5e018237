/*
 * Abstract picker view whose onTouchEvent turns touches into calls on the abstract hooks. Down
 * pauses any motion, each move stores the step since the last point in touchDeltaX and touchDeltaY
 * and calls drag(), up computes the velocity and calls startFling(), and cancel calls stop().
 * Subclasses read the deltas and the tracker inside those hooks.
 */
package widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import velocity.VelocityHelper;

/**
 * Base of the scrolling pickers: turns touches into drag steps and a fling on release. offsetX and
 * offsetY are the content's x and y offsets; the subclass moves them and reports picks to
 * the listener.
 */
public abstract class TimePicker<T> extends View {
    public float offsetX;
    public float offsetY;
    public float touchDeltaX;
    public float touchDeltaY;
    public float lastTouchX;
    public float lastTouchY;
    public VelocityHelper touchTracker;
    public ScrollCallback<T> listener;

    public TimePicker(Context context) {
        super(context);
        initialize();
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public void initialize() {
        // Orientation 2 is not 4, so this tracker reports only vertical speed and its x velocity
        // reads 0.
        touchTracker = new VelocityHelper(2);
    }

    public void setOnWheelPickedListener(ScrollCallback<T> listener) {
        this.listener = listener;
    }

    public abstract void startFling();

    public abstract void drag();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parent scroll containers from taking over the gesture once it has begun on
                // this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                pause();
                break;
            case MotionEvent.ACTION_MOVE:
                touchDeltaX = event.getX() - lastTouchX;
                touchDeltaY = event.getY() - lastTouchY;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                drag();
                break;
            case MotionEvent.ACTION_UP:
                // The velocity is computed before startFling() and cleared right after it, so the
                // fling hook has to read it during that call.
                touchTracker.computeVelocity();
                startFling();
                touchTracker.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                stop();
                touchTracker.clear();
                break;
            default:
                break;
        }
        return true;
    }
}
