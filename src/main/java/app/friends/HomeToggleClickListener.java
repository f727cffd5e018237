/*
 * Reloads the location shares when tapped by calling LocationShareFragment.loadLocationShares with
 * true, and what the flag selects is decided inside that method.
 */
package app.friends;

import android.view.View;

import app.view.helper.GuardedClickListener;

public final class HomeToggleClickListener extends GuardedClickListener {

    public final LocationShareFragment fragment;

    public HomeToggleClickListener(LocationShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuardedClick(View v) {
        fragment.loadLocationShares(true);
    }
}
