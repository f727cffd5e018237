/*
 * Guarded click that passes the stored add-friend activity to AddFriendActivity.openScanner, the
 * same action AddFriendInviteClick performs.
 */
package app.friend2;

import android.view.View;

import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.friend.AddFriendActivity;

public final class AddFriendOnClick extends GuardedClickListener {

    public final AddFriendActivity activity;

    public AddFriendOnClick(AddFriendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        AddFriendActivity.openScanner(activity);
    }
}
