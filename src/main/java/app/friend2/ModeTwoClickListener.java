package app.friend2;

import android.view.View;

import com.caltarel.remind.activity.friend.FriendRemindActivity;

/**
 * The second mode button: selects tab 2 and reloads the friend reminder screen.
 */
public final class ModeTwoClickListener implements View.OnClickListener {
    public final FriendRemindActivity activity;

    public ModeTwoClickListener(FriendRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before refreshTabs is called, so the refresh runs after the new tab value is in
        // place.
        activity.selectedTab = 2;
        activity.refreshTabs();
    }
}
