/*
 * Bundles one friend's location record and profile with its parent observer, so callbacks such as
 * PathAnimationListener and PostEventRunnable can reach the owner fragment's views and the friend
 * id through parent.
 */
package app.friends;

import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.location.FriendLocationInfo;

import app.view.helper.TimedFrameDrawable;

/**
 * 持有好友位置信息与好友信息的回调
 */
public final class FriendLocationHolder implements TimedFrameDrawable.Callback {

    public final FriendLocationObserver parent;
    public final FriendLocationInfo location;
    public final FriendInfo friend;

    public FriendLocationHolder(FriendLocationObserver parent, FriendLocationInfo location, FriendInfo friend) {
        this.parent = parent;
        this.location = location;
        this.friend = friend;
    }
}
