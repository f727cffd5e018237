/*
 * Opens the feedback screen from the mine page, and MineFragment.initData attaches it to the
 * feedback row.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.FeedBackActivity;

import app.view.helper.GuardedClickListener;

public final class FeedbackClickListener extends GuardedClickListener {
    public final MineFragment fragment;

    public FeedbackClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuardedClick(View v) {
        // The context comes from getActivity, so the tap must arrive while the fragment is
        // attached.
        Intent intent = new Intent(fragment.getActivity(), FeedBackActivity.class);
        fragment.startActivity(intent);
    }
}
