/*
 * Hit-tests down presses inside the info screen's round container against the content layout and
 * the round card, clicking whichever one holds the point. All coordinates are in screen space. The
 * container's bounds go into the activity's reusable rect and location.
 */
package app.event.listener;

import android.view.MotionEvent;
import android.view.View;

import com.caltarel.remind.activity.event.EventInfoActivity;

public final class InfoTouchListener implements View.OnTouchListener {
    public final EventInfoActivity activity;

    // Forwards a press inside the button container to the button lying under it.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN (0) is handled. Any other action returns false untouched.
        if (!(motionEvent.getAction() == 0)) {
            return false;
        }
        int[] iArr = new int[2];
        this.activity.binding.contentLayout.getLocationOnScreen(iArr);
        EventInfoActivity eventInfoActivity = this.activity;
        View view2 = eventInfoActivity.binding.roundContainer;
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        view2.getDrawingRect(eventInfoActivity.rect);
        view2.getLocationOnScreen(eventInfoActivity.location);
        // Turns the view-local drawing rect into screen space so it can be compared with
        // getRawX/getRawY. For example, a rect spanning 0..200 on a view at screen y 500 becomes
        // 500..700.
        eventInfoActivity.rect.offset(eventInfoActivity.location[0], eventInfoActivity.location[1]);
        if (!eventInfoActivity.rect.contains(rawX, rawY)) {
            return false;
        }
        int[] iArr2 = new int[2];
        this.activity.binding.contentLayout.getLocationOnScreen(iArr2);
        int[] iArr3 = new int[2];
        this.activity.binding.roundCard.getLocationOnScreen(iArr3);
        // The content layout is tested first, with inclusive edges, and a hit there consumes the
        // event by returning true.
        if (motionEvent.getRawX() >= iArr2[0] && motionEvent.getRawX() <= iArr2[0] + this.activity.binding.contentLayout.getWidth() && motionEvent.getRawY() >= iArr2[1] && motionEvent.getRawY() <= iArr2[1] + this.activity.binding.contentLayout.getHeight()) {
            this.activity.binding.contentLayout.performClick();
            return true;
        }
        if (motionEvent.getRawX() < iArr3[0] || motionEvent.getRawX() > iArr3[0] + this.activity.binding.roundCard.getWidth() || motionEvent.getRawY() < iArr3[1] || motionEvent.getRawY() > iArr3[1] + this.activity.binding.roundCard.getHeight()) {
            return false;
        }
        // A press on the round card clicks it but still returns false, so the down event continues
        // to other handlers.
        this.activity.binding.roundCard.performClick();
        return false;
    }

    public InfoTouchListener(EventInfoActivity eventInfoActivity) {
        this.activity = eventInfoActivity;
    }
}
