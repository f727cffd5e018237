/*
 * Opens the user info screen from the profile fragment when the guarded-click base class passes a
 * click through.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.UserInfoActivity;

import app.view.helper.GuardedClickListener;

public final class UserInfoClickListener extends GuardedClickListener {
    public final MineFragment fragment;

    public UserInfoClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), UserInfoActivity.class);
        this.fragment.startActivity(intent);
    }
}
