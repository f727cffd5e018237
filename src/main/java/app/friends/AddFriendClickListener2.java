/*
 * Opens the add-friend screen from the location share fragment when tapped, reacting through the
 * onGuardedClick hook of GuardedClickListener.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.friend.AddFriendActivity;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

/**
 * 点击跳转到添加好友页面
 */
public final class AddFriendClickListener2 extends GuardedClickListener {

    public final LocationShareFragment fragment;

    public AddFriendClickListener2(LocationShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuardedClick(View v) {
        // The Intent takes AppContext's current activity as its context, but it is launched
        // through the fragment rather than through that activity.
        Intent intent = new Intent(AppContext.getCurrentActivity(), AddFriendActivity.class);
        fragment.startActivity(intent);
    }
}
