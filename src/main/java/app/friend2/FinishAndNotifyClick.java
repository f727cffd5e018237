/*
 * On a guarded click, closes the chat screen and then dispatches an event with code 78 and the
 * chat's friendId, so listeners can tell which friend's chat was left.
 */
package app.friend2;

import android.view.View;

import app.event.EventBusHelper;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.bean.EventData;

public final class FinishAndNotifyClick extends GuardedClickListener {
    public final ChatActivity activity;

    public FinishAndNotifyClick(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        activity.finish();
        new EventBusHelper().dispatch(new EventData(78, activity.friendId));
    }
}
