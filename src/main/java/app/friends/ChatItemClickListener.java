/*
 * Opens the chat screen for a tapped row of the fragment's remind list and ignores the tap when
 * AppUtils reports a double click. The intent carries the row's full friend info when that is
 * present, and otherwise only its friend id.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.activity.friend.ChatActivity;

import remind.data.FriendListItem;
import app.util.AppUtils;

public final class ChatItemClickListener implements OnItemClickListener {

    public final RemindHomeFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (AppUtils.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
        // Row i is read from the adapter's data at the clicked position. The two branches use
        // different extra keys ("FriendInfo" and "friendId"), so ChatActivity has to check for
        // either one.
        if (((FriendListItem) fragment.remindAdapter.getData().get(i)).friendInfo != null) {
            intent.putExtra("FriendInfo", ((FriendListItem) fragment.remindAdapter.getData().get(i)).friendInfo);
            fragment.startActivity(intent);
            return;
        }
        intent.putExtra("friendId", ((FriendListItem) fragment.remindAdapter.getData().get(i)).friendId);
        fragment.startActivity(intent);
    }

    public ChatItemClickListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }
}
