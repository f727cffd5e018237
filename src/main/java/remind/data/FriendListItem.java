package remind.data;

import com.caltarel.remind.bean.friend.FriendInfo;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * One row of the recent-chat list of the user userId: the chat with friendId (chatId is the same
 * id, the key the chat is stored under), its last message (msgId, msg, type, lastTime) and the
 * number of unread messages. friendInfo and targetId are filled for display, not stored.
 */
public class FriendListItem extends RealmObject {
    public String userId;
    public String chatId;
    public String friendId;
    public String msgId;
    public String msg;
    public String type;
    public String readStatus;
    public long lastTime;
    public int count;
    @Ignore
    public FriendInfo friendInfo;
    @Ignore
    public String targetId;

    public int getCount() {
        return count;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
