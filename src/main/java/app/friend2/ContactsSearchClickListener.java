/*
 * Guarded click handler on the new-friend screen that opens SearchAddFriendActivity in contacts
 * mode.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.friend.NewFriendActivity;
import com.caltarel.remind.activity.friend.SearchAddFriendActivity;

public final class ContactsSearchClickListener extends GuardedClickListener {
    public final NewFriendActivity activity;

    public ContactsSearchClickListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), SearchAddFriendActivity.class);
        // NewFriendSearchClickListener opens the same screen with this flag set to false, so the
        // flag alone tells the two entry points apart.
        intent.putExtra("isContactsFriend", true);
        activity.startActivity(intent);
    }
}
