/*
 * Guarded click handler that posts code 69 and then opens ChatActivity from the current activity,
 * passing the fragment's matched friend under the "FriendInfo" extra.
 */
package app.friend.emoji;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.bean.EventData;

import app.common.AppContext;
import app.event.EventBusHelper;
import app.view.helper.GuardedClickListener;

public final class FriendChatOpenClick extends GuardedClickListener {

    public final FriendEmojiFragment owner;

    public FriendChatOpenClick(FriendEmojiFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onGuardedClick(View v) {
        new EventBusHelper().dispatch(new EventData(69));
        Intent intent = new Intent(AppContext.getCurrentActivity(), ChatActivity.class);
        // friend is set only when onCreateView found a matching entry, so it can be null here.
        intent.putExtra("FriendInfo", owner.friend);
        AppContext.getCurrentActivity().startActivity(intent);
    }
}
