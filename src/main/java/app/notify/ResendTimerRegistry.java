/*
 * Tracks pending chat messages by message id, each paired with its ResendTimer. Removing an entry
 * records the final send state in Realm and stops that message's retries.
 */
package app.notify;

import android.text.TextUtils;

import com.caltarel.remind.bean.msg.ChatMessageBean;

import io.realm.Realm;

import java.util.concurrent.ConcurrentHashMap;

import app.log.Logger;
import remind.data.AppContextProvider;
import remind.data.MessageStateUpdate;

public final class ResendTimerRegistry {
    /**
     * Raw map from message id to ResendTimer. ResendTask calls removeMessage from its Timer
     * thread, so other callers may remove entries concurrently.
     */
    public ConcurrentHashMap timers = new ConcurrentHashMap();
    public ChatSocketManager sender;

    public ResendTimerRegistry(ChatSocketManager sender) {
        this.sender = sender;
    }

    public final void removeMessage(String msgId, int sendState) {
        if (msgId != null && !TextUtils.isEmpty(msgId)) {
            // The removal is atomic, so only the first caller for an id gets the timer; later
            // calls and unknown ids do nothing.
            ResendTimer timer = (ResendTimer) this.timers.remove(msgId);
            if (timer != null) {
                ChatMessageBean message = timer.message;
                Realm realm = AppContextProvider.getRealm();
                String friendId = message.getSenderId();
                String userId = message.getReceiverId();
                String msgId2 = message.getMsgId();
                // Sender id and receiver id are passed as friend id and user id, in that order,
                // together with the given send state.
                realm.executeTransaction(new MessageStateUpdate(realm, friendId, userId, msgId2, sendState));
                timer.cancel();
                Logger.log("receivedMsgRemove 从发送消息管理器移除消息，message=" + message.getMsgId() + ", sendState = " + sendState);
            }
        }
    }
}
