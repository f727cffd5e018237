/*
 * Opens SearchAddFriendActivity in normal search mode, with isContactsFriend set to false. A
 * shared-element transition animates from the activity's searchLayout under the name
 * "searchTransition".
 */
package app.friend2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.activity.friend.SearchAddFriendActivity;

public final class SearchFriendTransitionClick extends GuardedClickListener {

    public final AddFriendActivity activity;

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(activity, SearchAddFriendActivity.class);
        intent.putExtra("isContactsFriend", false);
        ActivityOptions builder = ActivityOptions
            .makeSceneTransitionAnimation(activity, activity.binding.searchLayout, "searchTransition");
        activity.startActivity(intent, builder.toBundle());
    }

    public SearchFriendTransitionClick(AddFriendActivity activity) {
        super();
        this.activity = activity;
    }
}
