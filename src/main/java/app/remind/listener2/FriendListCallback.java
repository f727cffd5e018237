/*
 * Receives the friend list from the server, replaces the cached friendList entry in the activity's
 * CacheStore with it, and hands it to RemindUtils.instance. A failed request only prints its stack
 * trace, so any earlier cache stays in place.
 */
package app.remind.listener2;

import com.caltarel.remind.activity.AddGeofencingRemindActivity;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.io.Serializable;
import java.util.List;

import app.common.RemindUtils;

/**
 * Keeps the loaded friend list (cache and RemindUtils), so the reminder can be shared with friends.
 */
public final class FriendListCallback extends BaseObserver<List<FriendInfo>> {

    public final AddGeofencingRemindActivity activity;

    public FriendListCallback(AddGeofencingRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(List<FriendInfo> list) {
        activity.cacheManager.remove("friendList");
        // The cast needs the list's runtime class to be Serializable; otherwise it throws
        // ClassCastException.
        activity.cacheManager.put("friendList", (Serializable) list);
        RemindUtils.instance.setFriends(list);
    }

    @Override
    public final void onError(ApiException e) {
        e.printStackTrace();
    }
}
