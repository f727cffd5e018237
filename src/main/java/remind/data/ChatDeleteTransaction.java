package remind.data;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Deletes one chat for one user: its friend-list entry and all its messages, matched on both
 * userId and chatId. Closes the Realm it was constructed with.
 */
public final class ChatDeleteTransaction implements Realm.Transaction {
    public final String userId;
    public final String chatId;
    public final Realm realm;

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transaction) {
        String userId = this.userId;
        String chatId = this.chatId;
        BaseRealm realm = this.realm;
        RealmQuery query = transaction.where(FriendListItem.class);
        query.b("userId", userId);
        query.b("chatId", chatId);
        query.c().a();
        RealmQuery query2 = transaction.where(ChatMessage.class);
        query2.b("userId", userId);
        query2.b("chatId", chatId);
        query2.c().a();
        // This closes the Realm passed to the constructor, not the transaction's own Realm, so the
        // caller must not use that instance afterwards.
        realm.close();
    }

    public ChatDeleteTransaction(String userId, String chatId, Realm realm) {
        this.userId = userId;
        this.chatId = chatId;
        this.realm = realm;
    }
}
