/*
 * Observer for a remark update on the friend detail screen. On success it copies the new remarks
 * into the matching friend in the cached friendList and stores the list again. It then dispatches
 * event 49 through EventBusHelper and hides loading. Errors hide loading and show the message.
 */
package app.friend2;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.bean.friend.FriendDetail;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.event.EventBusHelper;
import app.util.ToastUtils;

import java.io.Serializable;
import java.util.List;

public final class FriendRemarkObserver extends BaseObserver<Object> {
    public final FriendDetailActivity activity;
    public final FriendDetail detail;
    public final boolean finishOnSuccess;

    public FriendRemarkObserver(FriendDetailActivity activity, FriendDetail detail) {
        this.activity = activity;
        this.detail = detail;
        this.finishOnSuccess = false;
    }

    @Override
    public final void onNext(Object t) {
        // A friend list must already be cached under friendList. Every entry whose id equals the
        // screen's friendId is updated, so duplicate entries stay in step.
        List<FriendInfo> list = (List<FriendInfo>) activity.cacheManager.get("friendList");
        for (FriendInfo friendInfo : list) {
            if (friendInfo.getFriendId().equals(activity.friendId)) {
                // The remark comes from the request's detail object, because the response value is
                // not used.
                friendInfo.setRemarks(detail.getRemarks());
            }
        }
        // Removing and then putting the key replaces the stored entry with the edited list.
        activity.cacheManager.remove("friendList");
        activity.cacheManager.put("friendList", (Serializable) list);
        new EventBusHelper().dispatch(new EventData(49));
        activity.hideLoading();
        if (finishOnSuccess) activity.finish();
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }
}
