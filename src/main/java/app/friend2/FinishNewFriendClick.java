/*
 * Plain click listener that closes the NewFriendActivity it was built with; it is not a
 * GuardedClickListener.
 */
package app.friend2;

import android.view.View;

import com.caltarel.remind.activity.friend.NewFriendActivity;

public final class FinishNewFriendClick implements View.OnClickListener {

    public final NewFriendActivity activity;

    @Override
    public final void onClick(View it) {
        activity.finish();
    }

    public FinishNewFriendClick(NewFriendActivity activity) {
        this.activity = activity;
    }
}
