package app.friend2;

import android.view.View;

import com.caltarel.remind.activity.friend.FriendRemindActivity;

/**
 * The first mode button: selects tab 1 and reloads the friend reminder screen.
 */
public final class ModeOneClickListener implements View.OnClickListener {
    public final FriendRemindActivity activity;

    public ModeOneClickListener(FriendRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before refreshTabs is called, so the refresh runs after the new tab value is in
        // place.
        activity.selectedTab = 1;
        activity.refreshTabs();
    }
}
