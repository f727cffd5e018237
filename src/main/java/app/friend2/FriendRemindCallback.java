package app.friend2;

import com.caltarel.remind.activity.friend.FriendRemindActivity;

public final class FriendRemindCallback implements ja.f_2 {
    public final FriendRemindActivity activity;

    public FriendRemindCallback(FriendRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.refreshTabs();
    }
}
