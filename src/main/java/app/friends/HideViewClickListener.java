/*
 * Hides the location share fragment's top bar when tapped.
 */
package app.friends;

import android.view.View;

import app.view.helper.GuardedClickListener;

public final class HideViewClickListener extends GuardedClickListener {

    public final LocationShareFragment fragment;

    public HideViewClickListener(LocationShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuardedClick(View v) {
        // GONE rather than INVISIBLE, so the bar also stops taking layout space.
        fragment.binding.topBar.setVisibility(View.GONE);
    }
}
