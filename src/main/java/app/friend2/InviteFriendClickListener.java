/*
 * Guarded click handler that shares an invitation for the shown friend through
 * RemindUtils.shareToWeChat. The link is built from the friend's nickname and the detail's
 * identifier.
 */
package app.friend2;

import android.view.View;

import app.common.RemindUtils;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.friend.FriendDetailActivity;

public final class InviteFriendClickListener extends GuardedClickListener {
    public final FriendDetailActivity activity;

    public InviteFriendClickListener(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        String userName = activity.friendInfo.getNickName();
        String identifier = activity.friendDetail.getIdentifier();
        android.graphics.Bitmap imgUrl = null;
        // The image argument is null, and the last two arguments are passed as false and null.
        RemindUtils.shareToWeChat("加入小在乎成为好友", RemindUtils.buildFriendUrl(userName, identifier), imgUrl, false, null);
    }
}
