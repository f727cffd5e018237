/*
 * Opens the broadcast list from the reminder home screen when the guarded-click base class passes
 * a click through.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.BroadcastListActivity;

import app.common.RemindUtils;
import app.view.helper.GuardedClickListener;

public final class BroadcastClickListener extends GuardedClickListener {
    public final RemindHomeFragment fragment;

    public BroadcastClickListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }

    @Override
    public final void onGuardedClick(View view) {
        // With no logged-in user (currentLogin is null) the click is ignored, so the list is never
        // opened while signed out.
        if (RemindUtils.currentLogin == null) {
            return;
        }
        Intent intent = new Intent(this.fragment.getActivity(), BroadcastListActivity.class);
        this.fragment.startActivity(intent);
    }
}
