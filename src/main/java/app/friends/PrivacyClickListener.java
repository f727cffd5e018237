/*
 * Opens the privacy and permission screen when the privacy row of the mine page is tapped,
 * starting it through the fragment with its host activity as context.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.PrivacyAndPermissionAc;

import app.view.helper.GuardedClickListener;

public final class PrivacyClickListener extends GuardedClickListener {
    public final MineFragment fragment;

    public PrivacyClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuardedClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), PrivacyAndPermissionAc.class);
        fragment.startActivity(intent);
    }
}
