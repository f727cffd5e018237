package remind.data;

import io.realm.Realm;

/**
 * Stores the send state the server acknowledged for the message msgId. The msgId is unique, so
 * it alone finds the message; a message not stored is skipped.
 */
public final class MessageStateUpdate implements Realm.Transaction {
    public final Realm realm;
    public final String friendId;
    public final String userId;
    public final String msgId;
    public final int sendState;

    public MessageStateUpdate(Realm realm, String friendId, String userId, String msgId, int sendState) {
        this.realm = realm;
        this.friendId = friendId;
        this.userId = userId;
        this.msgId = msgId;
        this.sendState = sendState;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transaction) {
        ChatMessage message = transaction.where(ChatMessage.class).equalTo("msgId", msgId).findFirst();
        if (message != null) {
            message.sendState = sendState;
        }
    }
}
