/*
 * Plain click listener that closes the FriendSearchActivity it was built with; it is not a
 * GuardedClickListener.
 */
package app.friend2;

import android.view.View;

import com.caltarel.remind.activity.friend.FriendSearchActivity;

public final class FinishOnClick implements View.OnClickListener {

    public final FriendSearchActivity activity;

    @Override
    public final void onClick(View it) {
        activity.finish();
    }

    public FinishOnClick(FriendSearchActivity activity) {
        this.activity = activity;
    }
}
