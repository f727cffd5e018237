/*
 * Click handler that switches the friend remind screen to tab 4 and then calls refreshTabs, so the
 * redraw already sees the new selectedTab.
 */
package app.friend2;

import android.view.View;

import com.caltarel.remind.activity.friend.FriendRemindActivity;

public final class FriendRemindTypeClickListener implements View.OnClickListener {
    public final FriendRemindActivity activity;

    public FriendRemindTypeClickListener(FriendRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedTab = 4;
        activity.refreshTabs();
    }
}
