/*
 * Guarded click on the friend detail screen that opens FriendEventActivity for the friend shown
 * there.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.activity.friend.FriendEventActivity;

public final class OpenFriendEventClick extends GuardedClickListener {

    public final FriendDetailActivity activity;

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), FriendEventActivity.class);
        // friendId is read when the click happens, and the target must read it back under the same
        // "FriendID" key.
        intent.putExtra("FriendID", activity.friendId);
        activity.startActivity(intent);
    }

    public OpenFriendEventClick(FriendDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
