package chat;

import io.realm.Realm;

import remind.data.ChatMessage;
import remind.data.FriendListItem;

/**
 * Sets the read status on the message and the chat-list row with this msgId; missing records are
 * skipped. The transaction form of RemindUtils.markMsgRead.
 */
public final class MsgStatusTransaction implements Realm.Transaction {
    public final Realm realm;
    public final String msgId;
    public final String readStatus;

    public MsgStatusTransaction(Realm realm, String msgId, String readStatus) {
        this.realm = realm;
        this.msgId = msgId;
        this.readStatus = readStatus;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transaction) {
        ChatMessage message = transaction.where(ChatMessage.class).equalTo("msgId", msgId).findFirst();
        if (message != null) {
            message.setReadStatus(readStatus);
        }
        FriendListItem item = transaction.where(FriendListItem.class).equalTo("msgId", msgId).findFirst();
        if (item != null) {
            item.setReadStatus(readStatus);
        }
    }
}
