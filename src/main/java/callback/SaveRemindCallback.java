package callback;

import app.common.RemindUtils;
import app.event.EventBusHelper;

import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.remind.RemindHistory;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.http.UploadRemindManager;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Saves a reminder written to the system calendar (event id eventId) locally, an edit replacing
 * the stored one with the same id. Then keeps its title in the history, has the reminder list
 * reloaded (11, and 85 after an edit) and closes the screen.
 */
public final class SaveRemindCallback implements Realm.Transaction {
    public final AddRemindActivity activity;
    public final RealmRemindModel remind;
    public final long eventId;
    public final ArrayList<String> friendIds;
    public final Realm realm;

    public SaveRemindCallback(AddRemindActivity activity, RealmRemindModel remind, long eventId, ArrayList<String> friendIds, Realm realm) {
        this.activity = activity;
        this.remind = remind;
        this.eventId = eventId;
        this.friendIds = friendIds;
        this.realm = realm;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transaction) {
        remind.setCalendarID(eventId);
        // Kept under the signed-in user, as the reminder-link check (isRemindExists) looks it up;
        // the cloud copy follows the local one (UploadRemindManager needs a signed-in user).
        if (RemindUtils.currentLogin != null) {
            remind.setUserId(RemindUtils.currentLogin.getId());
        }
        transaction.copyToRealmOrUpdate(remind);
        if (RemindUtils.currentLogin != null) {
            UploadRemindManager.getInstance().upload(remind);
        }
        RemindUtils.saveRemindHistory(new RemindHistory(remind.getTitle(), System.currentTimeMillis()));
        new EventBusHelper().dispatch(new EventData(11, remind));
        if (remind.isUpdate()) {
            new EventBusHelper().dispatch(new EventData(85));
        }
        activity.finish();
    }
}
