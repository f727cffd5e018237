/*
 * Behaves like ProfileClickListener: with no logged-in user it dispatches event 88 with false, and
 * otherwise it opens the user info screen.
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
public final class UserInfoClickListener2 extends GuardedClickListener {

    public final RemindHomeFragment owner;

    public UserInfoClickListener2(RemindHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGuardedClick(View v) {
        if (RemindUtils.currentLogin == null) {
            new EventBusHelper().dispatch(new EventData(88, false));
            return;
        }
        // The context comes from getActivity, so the tap must arrive while the fragment is
        // attached.
        Intent intent = new Intent(owner.getActivity(), UserInfoActivity.class);
        owner.startActivity(intent);
    }
}
