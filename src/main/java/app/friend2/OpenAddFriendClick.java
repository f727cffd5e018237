/*
 * Guarded click on the new-friend screen that opens AddFriendActivity.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.activity.friend.NewFriendActivity;

public final class OpenAddFriendClick extends GuardedClickListener {

    /**
     * The activity that starts AddFriendActivity; the intent's context comes from AppContext
     * instead.
     */
    public final NewFriendActivity activity;

    public OpenAddFriendClick(NewFriendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // The intent is built with AppContext.getCurrentActivity() but started from this.activity.
        activity.startActivity(new Intent(AppContext.getCurrentActivity(), AddFriendActivity.class));
    }
}
