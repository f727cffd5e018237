/*
 * Observer for the friend remind list that also ends the pull-to-refresh animation. Success ends
 * the refresh after 500 ms and replaces the list, and failure ends it at once as failed and shows
 * the error.
 */
package app.friend2;

import com.caltarel.remind.activity.friend.FriendRemindActivity;
import com.caltarel.remind.bean.friend.FriendRemind;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ToastUtils;

import java.util.List;

public final class FriendRemindObserver extends BaseObserver {
    public final FriendRemindActivity activity;

    public FriendRemindObserver(FriendRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object t) {
        List<FriendRemind> data = (List<FriendRemind>) t;
        ((SmartRefreshLayout) activity.binding.refreshLayout).finishRefresh(500);
        activity.adapter.setList(data);
        // Only on tab 1 is the subtitle set to the sum of all item counts. For example, counts 2,
        // 0 and 3 show 5, and other tabs leave the subtitle unchanged.
        if (activity.selectedTab == 1) {
            int count = 0;
            for (FriendRemind remind : data) count += remind.getCount();
            activity.binding.subtitleText.setText(String.valueOf(count));
        }
    }

    @Override
    public final void onError(ApiException e) {
        ((SmartRefreshLayout) activity.binding.refreshLayout).finishRefresh(0, false, null);
        ToastUtils.showToast(e.getMessage());
    }
}
