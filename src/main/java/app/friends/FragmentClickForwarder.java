/*
 * Forwards any click on its view to the fragment's user info button through performClick, so both
 * run the same handler.
 */
package app.friends;

import android.view.View;

public final class FragmentClickForwarder implements View.OnClickListener {

    public final RemindHomeFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.binding.userInfoButton.performClick();
    }

    public FragmentClickForwarder(RemindHomeFragment fragment) {
        this.fragment = fragment;
    }
}
