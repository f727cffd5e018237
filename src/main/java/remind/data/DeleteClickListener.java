/*
 * Realm transaction, given to a transaction runner, that deletes every RealmRemindModel whose
 * calendarID equals remindId.
 */
package remind.data;

import com.caltarel.remind.database.RealmRemindModel;

import io.realm.Realm;

/**
 * Deletes the stored reminders whose calendar event id is remindId.
 */
public final class DeleteClickListener implements Realm.Transaction {
    public final Realm realm;
    public final long remindId;

    public DeleteClickListener(Realm realm, long remindId) {
        this.realm = realm;
        this.remindId = remindId;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transaction) {
        // The query uses the Realm passed to execute, which holds the write transaction; no
        // matches leaves the store unchanged.
        transaction.where(RealmRemindModel.class).equalTo("calendarID", remindId).findAll().deleteAllFromRealm();
    }
}
