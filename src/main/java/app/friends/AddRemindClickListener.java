/*
 * Opens the add-reminder screen from the remind home fragment, but only once a user is logged in.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.remind.AddRemindActivity;

import app.common.RemindUtils;
import app.view.helper.GuardedClickListener;

/**
 * 添加提醒点击监听：未登录时不响应，否则跳转添加提醒页面
 */
public final class AddRemindClickListener extends GuardedClickListener {

    public final RemindHomeFragment owner;

    public AddRemindClickListener(RemindHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGuardedClick(View v) {
        // With no logged-in user the tap is dropped silently, and no prompt or event is sent.
        if (RemindUtils.currentLogin == null) return;
        Intent intent = new Intent(owner.getActivity(), AddRemindActivity.class);
        owner.startActivity(intent);
    }
}
