/*
 * Opens the notice screen when the notice row on the mine page is tapped, using the fragment's
 * host activity as the Intent context.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.NoticeActivity;

import app.view.helper.GuardedClickListener;

public final class NoticeClickListener extends GuardedClickListener {
    public final MineFragment fragment;

    public NoticeClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuardedClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), NoticeActivity.class);
        fragment.startActivity(intent);
    }
}
