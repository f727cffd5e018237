package app.friends;

import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;

/**
 * Runs 600 ms after the "hidden" toast of a friend lookup: posts event 100 with the friend's id,
 * which opens that friend's card page (as PostEventRunnable does after the black-hole animation).
 */
public final class FriendLocationDelayedTask implements Runnable {
    public final FriendLocationObserver observer;

    public FriendLocationDelayedTask(FriendLocationObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        new EventBusHelper().dispatch(new EventData(100, observer.friendId));
    }
}
