/*
 * Counts pending friend requests from a network result. It rebuilds the activity's remindList from
 * the received FriendAudit list and broadcasts the resulting count through EventBusHelper as event
 * 58.
 */
package app.remind.listener2;

import app.common.RemindUtils;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendAudit;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;
import app.event.EventBusHelper;

import java.util.List;

/**
 * 统计待处理的好友申请
 */
public final class FriendAuditObserver extends BaseObserver {

    private final MainActivity activity;

    public FriendAuditObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object obj) {
        List<FriendAudit> list = (List<FriendAudit>) obj;
        // Clearing first makes each result replace the previous list, and an empty result
        // dispatches 0. The id comparison below dereferences currentLogin, so a login must exist
        // whenever a result arrives.
        activity.remindList.clear();
        for (FriendAudit x : list) {
            if (x.getStatus() == 1) {
                //过滤掉自己发出的申请
                if (!x.getApplyUserId().equals(RemindUtils.currentLogin.getId())) {
                    activity.remindList.add(x);
                }
            }
        }
        EventData data = new EventData(58, activity.remindList.size());
        new EventBusHelper().dispatch(data);
    }

    @Override
    public void onError(ApiException e) {
    }
}
