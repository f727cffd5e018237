package remind.data;

import com.caltarel.remind.bean.msg.OfflineMsg;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Stores the messages of offlineMsg for userId: each as a ChatMessage (one already stored under
 * its msgId is updated), collected into messages, and the chat's row in the recent-chat list
 * moved to it. A received message new to the store and not history counts as unread.
 */
public final class OfflineMsgTransaction implements Realm.Transaction {
    public final OfflineMsg offlineMsg;
    public final ArrayList messages;
    public final String userId;

    public OfflineMsgTransaction(OfflineMsg offlineMsg, ArrayList messages, String userId) {
        this.offlineMsg = offlineMsg;
        this.messages = messages;
        this.userId = userId;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        for (OfflineMsg.ListDTO item : offlineMsg.getList()) {
            boolean sent = userId.equals(item.getSenderId());
            String chatId = sent ? item.getReceiverId() : item.getSenderId();
            long time = item.getSendDate() != null ? item.getSendDate() : System.currentTimeMillis();

            ChatMessage message = realm.where(ChatMessage.class).equalTo("msgId", item.getMsgId()).findFirst();
            boolean stored = message != null;
            if (!stored) {
                message = new ChatMessage();
                message.msgId = item.getMsgId();
            }
            message.userId = userId;
            message.chatId = chatId;
            message.senderId = item.getSenderId();
            message.type = item.getType();
            message.msg = item.getMsg();
            message.data = item.getData();
            message.msgTime = time;
            message.sendType = sent ? 1 : 2;
            // A message that comes back from the server has been delivered.
            message.sendState = 1;
            if (!stored) {
                realm.copyToRealmOrUpdate(message);
            }
            messages.add(message);

            FriendListItem row = realm.where(FriendListItem.class).equalTo("userId", userId)
                    .equalTo("chatId", chatId).findFirst();
            boolean listed = row != null;
            if (!listed) {
                row = new FriendListItem();
                row.userId = userId;
                row.chatId = chatId;
                row.friendId = chatId;
            }
            if (time >= row.lastTime) {
                row.msgId = item.getMsgId();
                row.msg = item.getMsg();
                row.type = item.getType();
                row.lastTime = time;
            }
            if (!sent && !stored && !offlineMsg.isHistory()) {
                row.count++;
            }
            if (!listed) {
                realm.copyToRealm(row);
            }
        }
    }
}
