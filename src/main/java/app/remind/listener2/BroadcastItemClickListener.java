/*
 * Opens a chat when a row of the broadcast list is tapped. The tapped row only carries a friend
 * id, so the full FriendInfo is looked up in the shared friend list held by RemindUtils.instance.
 * The match is then passed to ChatActivity.
 */
package app.remind.listener2;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.activity.BroadcastListActivity;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.bean.friend.FriendInfo;

import app.common.RemindUtils;
import remind.data.FriendListItem;

import java.util.ArrayList;

public final class BroadcastItemClickListener implements OnItemClickListener {
    public final BroadcastListActivity activity;

    public BroadcastItemClickListener(BroadcastListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The search walks `friends` in order and stops at the first friend whose id equals the
        // tapped row's `friendId`.
        for (FriendInfo friendInfo : (ArrayList<FriendInfo>) RemindUtils.instance.friends) {
            if (friendInfo.getFriendId().equals(((FriendListItem) this.activity.adapter.getData().get(position)).friendId)) {
                Intent intent = new Intent(this.activity, ChatActivity.class);
                // ChatActivity receives the whole FriendInfo under the key "FriendInfo". If no
                // friend matches, the loop ends and nothing opens.
                intent.putExtra("FriendInfo", friendInfo);
                this.activity.startActivity(intent);
                return;
            }
        }
    }
}
