/*
 * Opens SearchAddFriendActivity with isContactsFriend set to true. SearchFriendTransitionClick
 * opens the same screen with false and a shared-element transition; this one uses no transition.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.activity.friend.SearchAddFriendActivity;

public final class ContactsSearchClick extends GuardedClickListener {

    public final AddFriendActivity activity;

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(activity, SearchAddFriendActivity.class);
        intent.putExtra("isContactsFriend", true);
        activity.startActivity(intent);
    }

    public ContactsSearchClick(AddFriendActivity activity) {
        super();
        this.activity = activity;
    }
}
