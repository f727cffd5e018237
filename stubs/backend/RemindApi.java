// Stand-in for the app's server: reminders sent to friends, their details, refusal and the list
// a user syncs into the phone calendar.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A reminder sent to friends (/chat/remind) is stored once per receiver, under its own dataId,
 * and reaches the receiver as a chat message of type 3001. A receiver reads it (/remind/info),
 * refuses it (/remind/refuse, after which it is gone) or syncs all it holds (/remind/all).
 */
public class RemindApi {

    private final Server server;
    /** dataId -> the reminder as the app's RemindDetail reads it, with its receiver and msgId. */
    private final Map<String, JsonObject> reminds = new ConcurrentHashMap<>();

    RemindApi(Server server) {
        this.server = server;
        server.post("/chat/remind", this::send);
        server.post("/remind/info", this::info);
        server.post("/remind/refuse", this::refuse);
        server.post("/remind/all", this::all);
        server.post("/remind/list", this::list);
    }

    /** Sends the reminder in data to each friend in receiverIds; returns the messages sent. */
    private Object send(Call call) throws ApiError {
        Account me = call.user();
        String data = call.str("data");
        String receiverIds = call.str("receiverIds");
        if (data == null || receiverIds == null) {
            throw new ApiError("1001", "请选择提醒的好友");
        }
        JsonObject remind = JsonParser.parseString(data).getAsJsonObject();
        if (!remind.has("title") || remind.get("title").getAsString().trim().isEmpty()) {
            throw new ApiError("1001", "提醒标题不能为空！");
        }
        List<String> friends = server.friends.friendIds(me.id);
        JsonArray sent = new JsonArray();
        for (String receiver : receiverIds.split(",")) {
            if (!friends.contains(receiver)) {
                throw new ApiError("1102", "对方不是你的好友");
            }
        }
        for (String receiver : receiverIds.split(",")) {
            JsonObject copy = remind.deepCopy();
            String dataId = UUID.randomUUID().toString();
            String msgId = UUID.randomUUID().toString();
            copy.addProperty("dataId", dataId);
            copy.addProperty("createUserId", me.id);
            copy.addProperty("createTime", System.currentTimeMillis());
            copy.addProperty("receiverId", receiver);
            copy.addProperty("msgId", msgId);
            reminds.put(dataId, copy);
            JsonObject frame = new JsonObject();
            frame.addProperty("msgId", msgId);
            frame.addProperty("senderId", me.id);
            frame.addProperty("receiverId", receiver);
            frame.addProperty("type", call.str("type") == null ? "3001" : call.str("type"));
            frame.addProperty("data", copy.toString());
            frame.addProperty("msg", copy.get("title").getAsString());
            frame.addProperty("sendDate", System.currentTimeMillis());
            server.chatApi.deliver(frame);
            sent.add(frame);
        }
        return sent;
    }

    /** A reminder its sender or receiver asks for by dataId or msgId; gone once refused. */
    private Object info(Call call) throws ApiError {
        Account me = call.user();
        JsonObject remind = find(call.str("dataId"), call.str("msgId"));
        if (remind == null || !(me.id.equals(remind.get("receiverId").getAsString())
                || me.id.equals(remind.get("createUserId").getAsString()))) {
            throw new ApiError("1201", "该提醒已失效");
        }
        return remind;
    }

    /** The receiver refuses the reminder of a message: it is removed. */
    private Object refuse(Call call) throws ApiError {
        Account me = call.user();
        JsonObject remind = find(null, call.str("msgId"));
        if (remind == null || !me.id.equals(remind.get("receiverId").getAsString())) {
            throw new ApiError("1201", "该提醒已失效");
        }
        reminds.remove(remind.get("dataId").getAsString());
        return new JsonObject();
    }

    /** The reminders the caller has received and not refused. */
    private Object all(Call call) throws ApiError {
        Account me = call.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject remind : reminds.values()) {
            if (me.id.equals(remind.get("receiverId").getAsString())) {
                mine.add(remind);
            }
        }
        return mine;
    }

    /**
     * Each friend with the number of reminders the caller and they sent each other: type 1 all of
     * them, types 2 to 4 those of priority 1 to 3 (a reminder without one counts as 1).
     */
    private Object list(Call call) throws ApiError {
        Account me = call.user();
        int type = call.integer("type", 1);
        List<JsonObject> list = new ArrayList<>();
        for (String friendId : server.friends.friendIds(me.id)) {
            int count = 0;
            for (JsonObject remind : reminds.values()) {
                String from = remind.get("createUserId").getAsString();
                String to = remind.get("receiverId").getAsString();
                int priority = remind.has("priority") && !remind.get("priority").isJsonNull() ? remind.get("priority").getAsInt() : 1;
                if ((from.equals(me.id) && to.equals(friendId) || from.equals(friendId) && to.equals(me.id))
                        && (type == 1 || priority == type - 1)) {
                    count++;
                }
            }
            Account friend = server.accounts.byId(friendId);
            if (count > 0 && friend != null) {
                JsonObject item = new JsonObject();
                item.addProperty("friendId", friendId);
                item.addProperty("nickName", friend.nickName);
                item.addProperty("headPic", friend.headPic);
                item.addProperty("count", count);
                list.add(item);
            }
        }
        return list;
    }

    private JsonObject find(String dataId, String msgId) {
        if (dataId != null) {
            return reminds.get(dataId);
        }
        for (JsonObject remind : reminds.values()) {
            if (msgId != null && msgId.equals(remind.get("msgId").getAsString())) {
                return remind;
            }
        }
        return null;
    }
}
