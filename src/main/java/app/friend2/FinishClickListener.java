/*
 * Closes the friend reminder screen when the bound view is clicked.
 */
package app.friend2;

import android.view.View;

import com.caltarel.remind.activity.friend.FriendRemindActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final FriendRemindActivity activity;

    public FinishClickListener(FriendRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
