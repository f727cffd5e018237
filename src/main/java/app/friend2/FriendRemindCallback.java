/*
 * Pull-to-refresh on the friend reminder screen re-runs activity.refreshTabs(); the refreshLayout
 * argument is not used here.
 */
package app.friend2;

import com.caltarel.remind.activity.friend.FriendRemindActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class FriendRemindCallback implements OnRefreshListener {
    public final FriendRemindActivity activity;

    public FriendRemindCallback(FriendRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.refreshTabs();
    }
}
