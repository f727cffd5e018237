/*
 * Touch listener for the chat screen that passes every touch to the panel switch helper as a back
 * press, when that helper has been created.
 */
package app.friend2;

import android.view.MotionEvent;
import android.view.View;

import com.caltarel.remind.activity.friend.ChatActivity;

public final class ChatTouchListener implements View.OnTouchListener {
    public final ChatActivity activity;

    public ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (activity.panelSwitchHelper != null) {
            activity.panelSwitchHelper.onBackPressed();
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
