/*
 * Builds a text of the nickname and the friend link and offers it to any app that takes plain
 * text.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import app.common.RemindUtils;

import com.caltarel.remind.activity.friend.FriendDetailActivity;

/**
 * Shares the friend's card (name and friend link) through the system share sheet.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final FriendDetailActivity activity;

    public ShareClickListener(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is shared until the friend's details have loaded.
        if (activity.friendDetail == null) {
            return;
        }
        String name = activity.friendInfo.getNickName();
        String text = name + " " + RemindUtils.buildFriendUrl(name, activity.friendDetail.getIdentifier());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser with no title lists the apps on every tap instead of reusing a default one.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
