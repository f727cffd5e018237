/*
 * Click handler for two chat-screen actions, chosen by the type fixed at construction. Type 0
 * opens the friend detail screen with the chat's friend id and friend info as extras. Any other
 * type shows a location-sharing tip dialog and hands its answer to a CreateLocationShareConfirm
 * built on the chat.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.friend.FriendDetailActivity;

import app.common.AppContext;

public final class ChatActionClickListener implements View.OnClickListener {
    public final int type;
    public final ChatActivity chatActivity;

    public ChatActionClickListener(ChatActivity activity, int type) {
        this.type = type;
        this.chatActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // FriendDetailActivity reads the FriendID and FriendData extras, so both keys must
                // match the names it expects.
                Intent intent = new Intent(chatActivity, FriendDetailActivity.class);
                intent.putExtra("FriendID", chatActivity.friendId);
                intent.putExtra("FriendData", chatActivity.friendInfo);
                chatActivity.startActivity(intent);
                return;
            }
            default:
                // The dialog is shown on whichever activity is current, while the confirm handler
                // still holds the chat activity.
                AppContext.getCurrentActivity().showTipDialog("提示", "确定要发起位置共享", "立即创建", "取消",
                        new CreateLocationShareConfirm(chatActivity));
                return;
        }
    }
}
