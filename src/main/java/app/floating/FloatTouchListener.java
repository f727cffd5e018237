/*
 * Moves the floating window by the finger's travel since the down event once that travel passes
 * the touch slop, and on a release without any drag removes the window and starts the share
 * screen.
 */
package app.floating;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.caltarel.remind.activity.location.LocationShareActivity;

/**
 * Drags the floating window with the finger. A tap that does not move it closes the window and
 * opens the location share it stands for again.
 */
public final class FloatTouchListener implements View.OnTouchListener {
    public final FloatWindowManager floatWindow;
    public final WindowManager.LayoutParams layoutParams;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean moved;

    public FloatTouchListener(FloatWindowManager floatWindow, WindowManager.LayoutParams layoutParams) {
        this.floatWindow = floatWindow;
        this.layoutParams = layoutParams;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = layoutParams.x;
                startY = layoutParams.y;
                moved = false;
                // Returning true claims the gesture, so the move and up events reach this
                // listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // Once moved is set, the slop check is skipped and the window follows the finger
                // exactly; with a slop of 8, a 5-pixel shift does nothing, while a 12-pixel one
                // moves the window 12 from where it started.
                if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    moved = true;
                    layoutParams.x = startX + dx;
                    layoutParams.y = startY + dy;
                    floatWindow.windowManager.updateViewLayout(view, layoutParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    floatWindow.windowManager.removeView(view);
                    floatWindow.showing = false;
                    Intent intent = new Intent(floatWindow.context, LocationShareActivity.class);
                    // A null id is sent as 0.
                    intent.putExtra("mLocationId", floatWindow.locationId == null ? 0 : floatWindow.locationId);
                    // The stored context is the application context, which needs a new task to
                    // start an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    floatWindow.context.startActivity(intent);
                }
                return true;
            default:
                return false;
        }
    }
}
