package home;

import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.database.RealmRemindModel;

/**
 * Runs after a reminder was saved: reloads the home tab and shows the week of that reminder.
 */
public final class RemindRefreshRunnable implements Runnable {

    public final MainActivity activity;
    public final RealmRemindModel model;

    public RemindRefreshRunnable(MainActivity activity, RealmRemindModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void run() {
        if (activity.homeFragment != null && activity.homeFragment.isAdded()) {
            activity.homeFragment.refreshReminds();
            activity.homeFragment.loadWeekReminds(model.getStartDate());
        }
    }
}
