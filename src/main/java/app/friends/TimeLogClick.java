/*
 * On a guarded click, opens the time log screen from the fragment, but only while a login is set.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.remind.TimeLogActivity;

import app.common.RemindUtils;
import app.view.helper.GuardedClickListener;

public final class TimeLogClick extends GuardedClickListener {

    public final RemindHomeFragment fragment;

    @Override
    public final void onGuardedClick(View view) {
        // A null RemindUtils.currentLogin makes the click return silently, so nothing is started.
        if (RemindUtils.currentLogin == null) {
            return;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), TimeLogActivity.class));
    }

    public TimeLogClick(RemindHomeFragment remindHomeFragment) {
        super();
        this.fragment = remindHomeFragment;
    }
}
