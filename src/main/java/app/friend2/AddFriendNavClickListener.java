/*
 * Click handler that opens AddFriendActivity from the stored FriendRemindActivity, which serves as
 * both the Intent's context and the activity that starts it.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.activity.friend.FriendRemindActivity;

public final class AddFriendNavClickListener implements View.OnClickListener {
    public final FriendRemindActivity activity;

    public AddFriendNavClickListener(FriendRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The launch expects no result back, so nothing returns to the remind screen through this
        // listener.
        activity.startActivity(new Intent(activity, AddFriendActivity.class));
    }
}
