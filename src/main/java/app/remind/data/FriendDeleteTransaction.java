package app.remind.data;

import com.caltarel.remind.database.CommonContacts;

import io.realm.Realm;

/**
 * Deletes what is stored locally about a friend who was removed: the user's common-contact rows
 * for that friend. The chat goes with ChatDeleteTransaction.
 */
public final class FriendDeleteTransaction implements Realm.Transaction {
    public final String userId;
    public final String friendId;

    public FriendDeleteTransaction(String userId, String friendId) {
        this.userId = userId;
        this.friendId = friendId;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        realm.where(CommonContacts.class).equalTo("userId", userId).equalTo("friendId", friendId)
                .findAll().deleteAllFromRealm();
    }
}
