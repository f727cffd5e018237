/*
 * On tap, sends event 88 with false when no user is logged in, and otherwise opens the user info
 * screen from the remind home fragment.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.UserInfoActivity;
import com.caltarel.remind.bean.EventData;

import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.view.helper.GuardedClickListener;

/**
 * 未登录时发送事件，否则跳转用户信息页。
 */
public final class ProfileClickListener extends GuardedClickListener {

    public final RemindHomeFragment owner;

    public ProfileClickListener(RemindHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGuardedClick(View v) {
        // Login state comes from the static RemindUtils.currentLogin, so the check reflects
        // whatever was last stored there.
        if (RemindUtils.currentLogin == null) {
            new EventBusHelper().dispatch(new EventData(88, false));
            return;
        }
        Intent intent = new Intent(owner.getActivity(), UserInfoActivity.class);
        owner.startActivity(intent);
    }
}
