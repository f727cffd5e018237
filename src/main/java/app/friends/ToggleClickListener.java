/*
 * Opens the friend scanner when tapped by calling FriendFragment.openScanner with true, and the
 * flag's effect lives in that method.
 */
package app.friends;

import android.view.View;

import app.view.helper.GuardedClickListener;

public final class ToggleClickListener extends GuardedClickListener {

    public final FriendFragment fragment;

    public ToggleClickListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuardedClick(View v) {
        fragment.openScanner(true);
    }
}
