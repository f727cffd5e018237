/*
 * Opens the chat screen for the friend held by a FriendLocationObserver, passing its friendId as
 * an Intent extra.
 */
package app.friends;

import android.content.Intent;

import com.caltarel.remind.activity.friend.ChatActivity;

import app.common.AppContext;

/**
 * 跳转到与该好友的聊天页面
 */
public final class OpenChatRunnable implements Runnable {

    public final FriendLocationObserver holder;

    public OpenChatRunnable(FriendLocationObserver holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Intent intent = new Intent(AppContext.getCurrentActivity(), ChatActivity.class);
        intent.putExtra("friendId", holder.friendId);
        // Both the Intent context and the launch use AppContext.getCurrentActivity, so this needs
        // AppContext to report a current activity.
        AppContext.getCurrentActivity().startActivity(intent);
    }
}
