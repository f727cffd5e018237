package data;

import io.realm.Realm;

import remind.data.FriendListItem;

/**
 * Clears the unread count of the user's chat with friendId when the chat is left; the messages
 * stay. The Realm belongs to the caller.
 */
public final class ClearChatTransaction implements Realm.Transaction {
    public final Realm realm;
    public final String userId;
    public final String friendId;

    public ClearChatTransaction(Realm realm, String userId, String friendId) {
        this.realm = realm;
        this.userId = userId;
        this.friendId = friendId;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transaction) {
        FriendListItem item = transaction.where(FriendListItem.class).equalTo("userId", userId)
                .equalTo("chatId", friendId).findFirst();
        if (item != null) {
            item.count = 0;
        }
    }
}
