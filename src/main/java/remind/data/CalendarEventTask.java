package remind.data;

import com.caltarel.remind.database.RealmRemindModel;

import io.realm.Realm;

/**
 * Stores the reminder with the id of the system calendar event just written for it.
 */
public final class CalendarEventTask implements Realm.Transaction {
    public final RealmRemindModel remind;
    public final long eventId;

    public CalendarEventTask(RealmRemindModel remind, long eventId) {
        this.remind = remind;
        this.eventId = eventId;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        remind.setCalendarID(eventId);
        realm.copyToRealmOrUpdate(remind);
    }
}
