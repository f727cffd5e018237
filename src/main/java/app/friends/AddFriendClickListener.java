/*
 * Opens the add-friend screen from the friends fragment: when the guarded-click base class passes
 * a click through, the fragment starts that activity from its host.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.friend.AddFriendActivity;

import app.view.helper.GuardedClickListener;

public final class AddFriendClickListener extends GuardedClickListener {
    public final FriendFragment fragment;

    public AddFriendClickListener(FriendFragment friendFragment) {
        this.fragment = friendFragment;
    }

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), AddFriendActivity.class);
        this.fragment.startActivity(intent);
    }
}
