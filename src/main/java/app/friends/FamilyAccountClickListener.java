/*
 * Opens the family account list screen when the matching row on the mine page is tapped.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.FamilyAccountListActivity;

import app.view.helper.GuardedClickListener;

public final class FamilyAccountClickListener extends GuardedClickListener {
    public final MineFragment fragment;

    public FamilyAccountClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuardedClick(View v) {
        // The context comes from getActivity, so this relies on the fragment still being attached
        // when the tap arrives.
        Intent intent = new Intent(fragment.getActivity(), FamilyAccountListActivity.class);
        fragment.startActivity(intent);
    }
}
