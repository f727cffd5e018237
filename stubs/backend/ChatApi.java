// Stand-in for the app's server: chat relay and offline messages (the chat WebSocket's store).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chat messages between accounts. A message frame goes to the receiver's WebSocket when it is
 * connected; otherwise it waits in the receiver's offline list, which /chat/un_singed hands out
 * once.
 */
public class ChatApi {

    /** Frame types that carry a message: text, picture, place, reminder card, share card, share notices. */
    static final Set<String> MESSAGE_TYPES = Set.of("1001", "1003", "1004", "3001", "4003", "4004", "20");

    private final Server server;
    /** Receiver id -> messages not yet delivered. */
    private final Map<String, List<JsonObject>> offline = new ConcurrentHashMap<>();
    /** Every message relayed, oldest first. */
    private final List<JsonObject> history = new ArrayList<>();

    ChatApi(Server server) {
        this.server = server;
        server.post("/chat/un_singed", this::unsigned);
        server.post("/location/emoji", this::emoji);
        server.post("/chat/list", this::list);
        server.post("/chat/history_all", this::historyAll);
    }

    /** An animated emoji for a friend: pushed to the friend as notice "006" over Socket.IO. */
    private Object emoji(Call call) throws ApiError {
        Account me = call.user();
        String friendId = call.str("friendId");
        if (friendId == null || !server.friends.friendIds(me.id).contains(friendId)) {
            throw new ApiError("1102", "对方不是你的好友");
        }
        if (call.str("emojiId") == null || call.integer("num", 0) < 1) {
            throw new ApiError("1001", "请选择表情");
        }
        JsonObject data = new JsonObject();
        data.addProperty("emojiId", call.str("emojiId"));
        data.addProperty("num", call.integer("num", 0));
        data.addProperty("userId", me.id);
        JsonObject notice = new JsonObject();
        notice.addProperty("type", "006");
        notice.add("data", data);
        push(friendId, notice);
        return new JsonObject();
    }

    /** Relays a message frame to its receiver; keeps it offline and returns false when not connected. */
    boolean deliver(JsonObject frame) {
        String receiver = frame.get("receiverId").getAsString();
        synchronized (history) {
            history.add(frame);
        }
        if (server.chat != null && server.chat.send(receiver, frame.toString())) {
            return true;
        }
        offline.computeIfAbsent(receiver, k -> new ArrayList<>()).add(frame);
        return false;
    }

    /** Notice 1004 to an invitee: `from` asks them to join location share shareId. */
    void shareInvited(Account from, String to, int shareId) {
        JsonObject data = new JsonObject();
        data.addProperty("locationId", shareId);
        JsonObject custom = new JsonObject();
        custom.addProperty("type", 1004);
        custom.add("data", data);
        JsonObject notice = new JsonObject();
        notice.addProperty("title", from.nickName + "邀请你加入位置共享");
        notice.add("custom", custom);
        push(to, notice);
    }

    /** Notice "001" to a member: the owner has ended location share shareId. */
    void shareEnded(Account owner, String to, int shareId) {
        JsonObject data = new JsonObject();
        data.addProperty("shareId", shareId);
        JsonObject notice = new JsonObject();
        notice.addProperty("type", "001");
        notice.addProperty("msg", owner.nickName + "已结束位置共享");
        notice.addProperty("content", owner.nickName + "已结束位置共享");
        notice.add("data", data);
        push(to, notice);
    }

    /** A voice message of location share shareId, pushed to a member to be played in turn. */
    void shareSound(String from, String to, int shareId, String soundId, String sound) {
        JsonObject message = new JsonObject();
        message.addProperty("locationId", shareId);
        message.addProperty("sound", sound);
        message.addProperty("soundId", soundId);
        message.addProperty("userId", from);
        if (server.push != null) {
            server.push.send(to, "push_sound_event", message.toString());
        }
    }

    private void push(String to, JsonObject notice) {
        if (server.push != null) {
            server.push.send(to, "push_notice_event", notice.toString());
        }
    }

    /** The caller's message list as the app's ChatMsgResult rows: the latest message from each sender, newest first, `rows` a `page`. */
    private Object list(Call call) throws ApiError {
        String me = call.user().id;
        Map<String, JsonObject> latest = new java.util.LinkedHashMap<>();
        synchronized (history) {
            for (int i = history.size() - 1; i >= 0; i--) {
                JsonObject frame = history.get(i);
                if (frame.get("receiverId").getAsString().equals(me)) {
                    latest.putIfAbsent(frame.get("senderId").getAsString(), frame);
                }
            }
        }
        int rows = call.integer("rows", 20);
        int page = call.integer("page", 1);
        JsonArray list = new JsonArray();
        latest.values().stream().skip((long) (page - 1) * rows).limit(rows).forEach(frame -> {
            JsonObject row = new JsonObject();
            row.addProperty("chatId", Math.abs(frame.get("senderId").getAsString().hashCode()));
            row.addProperty("createTime", frame.get("sendDate").getAsLong());
            row.addProperty("msg", frame.has("msg") ? frame.get("msg").getAsString() : "");
            row.addProperty("type", Integer.parseInt(frame.get("type").getAsString()));
            row.addProperty("userId", frame.get("senderId").getAsString());
            row.addProperty("isRead", 0);
            list.add(row);
        });
        return list;
    }

    /** The caller's offline messages as the app's OfflineMsg {total, list}; they are then delivered. */
    private Object unsigned(Call call) throws ApiError {
        List<JsonObject> waiting = offline.remove(call.user().id);
        JsonArray list = new JsonArray();
        if (waiting != null) {
            waiting.forEach(list::add);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("list", list);
        return result;
    }

    /** Every message the caller sent or received, oldest first: the history a new login restores. */
    private Object historyAll(Call call) throws ApiError {
        String me = call.user().id;
        List<JsonObject> mine = new ArrayList<>();
        synchronized (history) {
            for (JsonObject frame : history) {
                if (me.equals(frame.get("receiverId").getAsString()) || frame.has("senderId") && me.equals(frame.get("senderId").getAsString())) {
                    mine.add(frame);
                }
            }
        }
        return mine;
    }
}
