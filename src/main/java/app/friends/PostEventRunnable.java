/*
 * Broadcasts event 100 carrying the friend id of the holder's parent observer through a new
 * EventBusHelper.
 */
package app.friends;

import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;

public final class PostEventRunnable implements Runnable {
    public final FriendLocationHolder holder;

    public PostEventRunnable(FriendLocationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        new EventBusHelper().dispatch(new EventData(100,
                holder.parent.friendId));
    }
}
