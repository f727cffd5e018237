/*
 * Handles touches on the creation screen's container so that a press landing on the share-location
 * area or the map area triggers that view's click. All the hit tests use raw screen coordinates.
 * The container's bounds go into the activity's reusable visibleRect and screenLocation instead of
 * new objects on every touch.
 */
package app.event.listener;

import android.view.MotionEvent;
import android.view.View;

import com.caltarel.remind.activity.event.EventCreateActivity;

public final class CreateTouchListener implements View.OnTouchListener {
    public final EventCreateActivity activity;

    // Forwards a press inside the button container to the button lying under it.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN (0) is handled. Every other action returns false and passes on
        // untouched.
        if (!(motionEvent.getAction() == 0)) {
            return false;
        }
        int[] iArr = new int[2];
        this.activity.binding.shareLocationLayout.getLocationOnScreen(iArr);
        EventCreateActivity eventCreateActivity = this.activity;
        View view2 = eventCreateActivity.binding.container;
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        view2.getDrawingRect(eventCreateActivity.visibleRect);
        view2.getLocationOnScreen(eventCreateActivity.screenLocation);
        // getDrawingRect returns view-local coordinates, so offsetting by the on-screen location
        // puts the rect in the same space as getRawX/getRawY. For example, a rect spanning 0..300
        // on a view at screen x 40 becomes 40..340.
        eventCreateActivity.visibleRect.offset(eventCreateActivity.screenLocation[0], eventCreateActivity.screenLocation[1]);
        if (!eventCreateActivity.visibleRect.contains(rawX, rawY)) {
            return false;
        }
        int[] iArr2 = new int[2];
        this.activity.binding.shareLocationLayout.getLocationOnScreen(iArr2);
        int[] iArr3 = new int[2];
        this.activity.binding.mapLayout.getLocationOnScreen(iArr3);
        // The share-location bounds are tested first, and a hit there consumes the event by
        // returning true. Both comparisons are inclusive, so a press exactly on an edge counts as
        // inside.
        if (motionEvent.getRawX() >= iArr2[0] && motionEvent.getRawX() <= iArr2[0] + this.activity.binding.shareLocationLayout.getWidth() && motionEvent.getRawY() >= iArr2[1] && motionEvent.getRawY() <= iArr2[1] + this.activity.binding.shareLocationLayout.getHeight()) {
            this.activity.binding.shareLocationLayout.performClick();
            return true;
        }
        if (motionEvent.getRawX() >= iArr3[0] && motionEvent.getRawX() <= iArr3[0] + this.activity.binding.mapLayout.getWidth() && motionEvent.getRawY() >= iArr3[1] && motionEvent.getRawY() <= iArr3[1] + this.activity.binding.mapLayout.getHeight()) {
            this.activity.binding.mapLayout.performClick();
        }
        // A hit on the map area clicks it but still returns false, so the down event keeps
        // propagating. A press outside both areas clicks nothing.
        return false;
    }

    public CreateTouchListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }
}
