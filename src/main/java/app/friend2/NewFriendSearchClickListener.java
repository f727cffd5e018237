/*
 * Guarded click handler that opens SearchAddFriendActivity in non-contacts mode, with a
 * shared-element transition from the new-friend screen's rounded search row.
 */
package app.friend2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.friend.NewFriendActivity;
import com.caltarel.remind.activity.friend.SearchAddFriendActivity;
import com.caltarel.remind.view.RoundLinearLayout;

public final class NewFriendSearchClickListener extends GuardedClickListener {
    public final NewFriendActivity activity;

    public NewFriendSearchClickListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), SearchAddFriendActivity.class);
        // ContactsSearchClickListener opens the same screen with this flag set to true.
        intent.putExtra("isContactsFriend", false);
        // The name searchTransition must match the transition name of a view in
        // SearchAddFriendActivity for the row to animate into it. The options bundle must be
        // passed to startActivity for the transition to run.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(AppContext.getCurrentActivity(), (RoundLinearLayout) activity.binding.roundRow, "searchTransition");
        activity.startActivity(intent, options.toBundle());
    }
}
