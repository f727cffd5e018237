/*
 * Opens the about screen from the profile fragment: when the guarded-click base class passes a
 * click through to onGuardedClick, the fragment starts that activity from its host.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.AboutActivity;

import app.view.helper.GuardedClickListener;

public final class AboutClickListener extends GuardedClickListener {
    public final MineFragment fragment;

    public AboutClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), AboutActivity.class);
        this.fragment.startActivity(intent);
    }
}
