/*
 * Deletes one chat for one user inside a Realm write transaction: each FriendListItem and each
 * ChatMessage whose userId and chatId both match is removed. The Realm given at construction is a
 * separate reference from the transaction's Realm.
 */
package remind.data;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class ChatDeleteTransaction implements Realm.Transaction {
    public final String userId;
    public final String chatId;
    public final Realm realm;

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transaction) {
        String userId = this.userId;
        String chatId = this.chatId;
        Realm realm = this.realm;
        RealmQuery query = transaction.where(FriendListItem.class);
        query.equalTo("userId", userId);
        query.equalTo("chatId", chatId);
        query.findAll().deleteAllFromRealm();
        RealmQuery query2 = transaction.where(ChatMessage.class);
        query2.equalTo("userId", userId);
        query2.equalTo("chatId", chatId);
        query2.findAll().deleteAllFromRealm();
        // The stored Realm is closed inside execute, so the caller must not use it after handing
        // it over.
        realm.close();
    }

    public ChatDeleteTransaction(String userId, String chatId, Realm realm) {
        this.userId = userId;
        this.chatId = chatId;
        this.realm = realm;
    }
}
