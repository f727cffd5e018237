package app.common;

import android.app.Activity;

import app.event.EventBusHelper;
import app.util.CalendarUtils;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.RemindDetail;
import com.caltarel.remind.database.RealmRemindModel;

import io.realm.Realm;
import remind.data.AppContextProvider;

import java.util.List;

/**
 * Writes reminds into the system calendar off the main thread and keeps each one locally under
 * the calendar event id it got. Reminds already stored under their id are skipped, so a repeated
 * sync adds no duplicate events. With added set (a remind just accepted), the list is reloaded
 * for each one written.
 */
public final class CalendarSyncTask implements Runnable {
    public final List<RemindDetail> list;
    public final boolean added;
    public final Activity activity;

    public CalendarSyncTask(List<RemindDetail> list, boolean added, Activity activity) {
        this.list = list;
        this.added = added;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Realm realm = AppContextProvider.getRealm();
        for (RemindDetail detail : list) {
            RealmRemindModel model = RemindUtils.toRealmModel(detail);
            if (model == null || (model.getId() != null && realm.where(RealmRemindModel.class).equalTo("id", model.getId()).findFirst() != null)) {
                continue;
            }
            long eventId = CalendarUtils.insertEvent(activity, model);
            if (eventId == -1) {
                continue;
            }
            model.setCalendarID(eventId);
            // kept under the signed-in user, whom the reminder-link check (isRemindExists) asks for
            if (RemindUtils.currentLogin != null) {
                model.setUserId(RemindUtils.currentLogin.getId());
            }
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(model));
            if (added) {
                new EventBusHelper().dispatch(new EventData(11, model));
            }
        }
        new EventBusHelper().dispatch(new EventData(102));
    }
}
