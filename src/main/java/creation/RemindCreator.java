package creation;

import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.view.dialog.CreateRemindSuccessDialog;

import app.common.AppContext;

/**
 * Runs after a reminder was saved: reloads the home tab on the week of that reminder and shows
 * the saved reminder's card, whose sync button offers it to friends.
 */
public final class RemindCreator implements Runnable {

    public final MainActivity activity;
    public final RealmRemindModel model;

    public RemindCreator(MainActivity activity, RealmRemindModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void run() {
        if (activity.homeFragment != null && activity.homeFragment.isAdded()) {
            activity.homeFragment.refreshReminds();
            activity.homeFragment.loadWeekReminds(model.getStartDate());
        }
        // The card shows on whatever activity is on top by now, with the time reminder's icon.
        CreateRemindSuccessDialog dialog = new CreateRemindSuccessDialog(AppContext.getCurrentActivity(), true, model);
        dialog.listener = new CreateRemindHandler(this);
        dialog.show();
    }

    /** The card's listener: its sync button opens the friend picker from the home screen. */
    public static final class CreateRemindHandler implements CreateRemindSuccessDialog.CreateRemindListener {
        public final RemindCreator owner;

        public CreateRemindHandler(RemindCreator owner) {
            this.owner = owner;
        }
    }
}
