package remind.data;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * One stored chat message of the user userId in the chat with chatId (the other person). msg is
 * the text; data holds the JSON payload of reminder and location messages. msgTime is the send
 * time in milliseconds. sendState: 0 sending, then the state the server acknowledged. sendType is
 * 1 for a message this user sent, 2 for one received. status and showTime are set for display
 * only.
 */
public class ChatMessage extends RealmObject {
    @PrimaryKey
    public String msgId;
    public String chatId;
    public String userId;
    public String senderId;
    public String type;
    public String msg;
    public String data;
    public String readStatus;
    public int sendState;
    public int sendType;
    @Ignore
    public int status;
    public long msgTime;
    @Ignore
    public boolean showTime;

    /**
     * The payload of a reminder or location message, that is data.
     */
    public String getContent() {
        return data;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getReadStatus() {
        return readStatus;
    }

    /**
     * The other person when this user sent the message, otherwise this user.
     */
    public String getReceiverId() {
        return userId != null && userId.equals(senderId) ? chatId : userId;
    }

    public long getSendDate() {
        return msgTime;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
