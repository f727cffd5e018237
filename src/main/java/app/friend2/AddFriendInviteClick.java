/*
 * Guarded click on the add-friend screen that passes the stored activity to
 * AddFriendActivity.openScanner. It behaves the same as AddFriendOnClick.
 */
package app.friend2;

import android.view.View;

import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.friend.AddFriendActivity;

public final class AddFriendInviteClick extends GuardedClickListener {

    public final AddFriendActivity activity;

    public AddFriendInviteClick(AddFriendActivity addFriendActivity) {
        super();
        this.activity = addFriendActivity;
    }

    @Override
    public final void onGuardedClick(View view) {
        AddFriendActivity.openScanner(activity);
    }
}
