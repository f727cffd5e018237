// Stand-in for the app's server: positions, location shares between friends, safe zones (black holes) and location settings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The location endpoints. A user's last position comes from /location/upload. Friends see each
 * other's positions, as do the members of a location share (created, joined or invited); a user's
 * settings can hide them (stealth), freeze them or blur them for chosen friends, and a user inside
 * one of their own safe zones is hidden too. A share lasts duration minutes from its creation;
 * its owner may move its end or end it, members may leave.
 */
public class LocationApi {

    /** A position older than this is reported as a last known one (locationType 3). */
    static final long LIVE_MS = 10 * 60 * 1000;

    /** One share: its owner, members (joined) and invitees, and its time. */
    static class Share {
        int id;
        String owner;
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> invited = new LinkedHashSet<>();
        long startTime;
        long endTime;
        int duration;
        int status = 1;
        final List<String> sounds = new ArrayList<>();

        boolean active() {
            return status != -1 && endTime > System.currentTimeMillis();
        }
    }

    private final Server server;
    /** User id -> last position (the app's LocationInfo.Data fields). */
    final Map<String, JsonObject> positions = new ConcurrentHashMap<>();
    /** User id -> settings (the app's LocationSetting). */
    final Map<String, JsonObject> settings = new ConcurrentHashMap<>();
    /** User id -> safe zones (the app's BlackHoleData). */
    final Map<String, List<JsonObject>> holes = new ConcurrentHashMap<>();
    final Map<Integer, Share> shares = new ConcurrentHashMap<>();
    /** User id -> their arrivals at and departures from their safe zones, newest first (the app's FriendEvent). */
    private final Map<String, List<JsonObject>> zoneEvents = new ConcurrentHashMap<>();
    /** User id -> ids of the friends who asked them to turn their location on. */
    public final Map<String, Set<String>> activations = new ConcurrentHashMap<>();
    private final AtomicInteger seq = new AtomicInteger(100);

    LocationApi(Server server) {
        this.server = server;
        server.post("/location/upload", this::upload);
        server.post("/location/download", this::download);
        server.post("/location/friend", this::friend);
        server.post("/location/activation", this::activation);
        server.post("/location/config", call -> setting(call.user().id));
        server.post("/location/set", this::set);
        server.post("/location/hole_set", this::holeSet);
        server.post("/location/hole_list", call -> holes.getOrDefault(call.user().id, List.of()));
        server.post("/location/hole_del", this::holeDel);
        server.post("/location/hole_update", this::holeUpdate);
        server.post("/location/create", this::create);
        server.post("/location/invite", this::invite);
        server.post("/location/join", this::join);
        server.post("/location/exit", this::exit);
        server.post("/location/end", this::end);
        server.post("/location/time_update", this::timeUpdate);
        server.post("/location/sound", this::sound);
        server.post("/location/list", this::list);
        server.post("/location/info", call -> info(share(call), call.user().id));
    }

    private Object upload(Call call) throws ApiError {
        Account me = call.user();
        if (call.str("lat") == null || call.str("lng") == null) {
            throw new ApiError("1101", "位置信息不完整");
        }
        JsonObject data = new JsonObject();
        data.addProperty("lat", call.body.get("lat").getAsDouble());
        data.addProperty("lng", call.body.get("lng").getAsDouble());
        data.addProperty("sp", call.str("speed"));
        data.addProperty("elv", call.integer("electricity", 0));
        data.addProperty("ut", call.str("updateTime") != null
                ? Long.parseLong(call.str("updateTime")) : System.currentTimeMillis());
        recordZoneCrossings(me, positions.put(me.id, data), data);
        pushPosition(me, data);
        return new JsonObject();
    }

    /**
     * With the user's "notify on entering or leaving a safe zone" setting on, a move from the last
     * position across the edge of one of their safe zones is recorded as "[到达]" or "[离开]".
     */
    private void recordZoneCrossings(Account me, JsonObject last, JsonObject now) {
        if (last == null || setting(me.id).get("blackNotice").getAsInt() != 1) return;
        for (JsonObject h : holes.getOrDefault(me.id, List.of())) {
            boolean was = inside(last, h);
            if (was == inside(now, h)) continue;
            JsonObject event = new JsonObject();
            event.addProperty("friendId", me.id);
            event.addProperty("type", was ? 2 : 1);
            event.addProperty("msg", me.nickName + (was ? "[离开]" : "[到达]") + h.get("name").getAsString());
            event.addProperty("createTime", now.get("ut").getAsLong());
            zoneEvents.computeIfAbsent(me.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, event);
        }
    }

    private static boolean inside(JsonObject p, JsonObject hole) {
        return distance(p.get("lat").getAsDouble(), p.get("lng").getAsDouble(), hole.get("blackLat").getAsDouble(),
                hole.get("blackLng").getAsDouble()) <= hole.get("blackRange").getAsInt();
    }

    /** A user's zone arrivals and departures, newest first. */
    List<JsonObject> zoneEvents(String id) {
        return zoneEvents.getOrDefault(id, List.of());
    }

    /** The new position goes live (Socket.IO push_share_event) to the other members of my shares. */
    private void pushPosition(Account me, JsonObject data) {
        Set<String> to = new LinkedHashSet<>();
        List<String> ids = new ArrayList<>();
        for (Share s : shares.values()) {
            if (s.active() && s.members.contains(me.id)) {
                ids.add(String.valueOf(s.id));
                to.addAll(s.members);
            }
        }
        to.remove(me.id);
        if (to.isEmpty() || server.push == null) return;
        JsonObject message = new JsonObject();
        message.addProperty("userId", me.id);
        message.addProperty("nickName", me.nickName);
        message.addProperty("headPic", me.headPic);
        message.addProperty("locationIds", String.join(",", ids));
        message.add("data", data);
        for (String id : to) server.push.send(id, "push_share_event", message.toString());
    }

    /** The call's friendId, which must be one of the users that can see the caller. */
    private String friendId(Call call, Account me) throws ApiError {
        String id = call.str("friendId");
        if (id == null || !friendsOf(me.id).contains(id)) {
            throw new ApiError("1102", "对方不是你的好友");
        }
        return id;
    }

    /** The users who can see each other: friends, and members and invitees of the same shares. */
    Set<String> friendsOf(String id) {
        Set<String> ids = new LinkedHashSet<>(server.friends.friendIds(id));
        for (Share s : shares.values()) {
            if (s.owner.equals(id) || s.members.contains(id) || s.invited.contains(id)) {
                ids.add(s.owner);
                ids.addAll(s.members);
                ids.addAll(s.invited);
            }
        }
        ids.remove(id);
        return ids;
    }

    /** 0 stealth, 4 frozen for the viewer, 3 inside a safe zone, 2 blurred, 1 visible. */
    private int blackFlag(String of, String viewer) {
        JsonObject s = setting(of);
        if (s.get("isStealth").getAsInt() != 0) return 0;
        if (contains(s, "freezeList", viewer)) return 4;
        JsonObject p = positions.get(of);
        if (p != null) {
            for (JsonObject h : holes.getOrDefault(of, List.of())) {
                if (inside(p, h)) return 3;
            }
        }
        return contains(s, "vagueList", viewer) ? 2 : 1;
    }

    private static boolean contains(JsonObject setting, String list, String id) {
        JsonElement e = setting.get(list);
        return e != null && e.isJsonArray() && e.getAsJsonArray().toString().contains("\"" + id + "\"");
    }

    /** A position as a viewer may see it: blurred to about a kilometre with flag 2. */
    private JsonObject seen(String of, int flag) {
        JsonObject p = positions.get(of).deepCopy();
        if (flag == 2) {
            p.addProperty("lat", Math.round(p.get("lat").getAsDouble() * 100) / 100.0);
            p.addProperty("lng", Math.round(p.get("lng").getAsDouble() * 100) / 100.0);
        }
        return p;
    }

    private Object download(Call call) throws ApiError {
        Account me = call.user();
        List<JsonObject> list = new ArrayList<>();
        for (String id : friendsOf(me.id)) {
            int flag = blackFlag(id, me.id);
            if (positions.containsKey(id) && (flag == 1 || flag == 2)) {
                JsonObject info = new JsonObject();
                info.addProperty("userId", id);
                info.add("data", seen(id, flag));
                list.add(info);
            }
        }
        return list;
    }

    private Object friend(Call call) throws ApiError {
        Account me = call.user();
        String id = friendId(call, me);
        int flag = blackFlag(id, me.id);
        JsonObject reply = new JsonObject();
        reply.addProperty("blackFlag", flag);
        JsonObject p = positions.get(id);
        if (p != null && (flag == 1 || flag == 2)) {
            JsonObject seen = seen(id, flag);
            long ut = p.get("ut").getAsLong();
            reply.addProperty("lat", seen.get("lat").getAsDouble());
            reply.addProperty("lng", seen.get("lng").getAsDouble());
            reply.addProperty("updateTime", ut);
            reply.addProperty("locationType", System.currentTimeMillis() - ut > LIVE_MS ? 3 : 1);
        } else {
            reply.addProperty("locationType", 0);
            reply.addProperty("updateTime", 0);
        }
        return reply;
    }

    private Object activation(Call call) throws ApiError {
        Account me = call.user();
        String id = friendId(call, me);
        activations.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(me.id);
        return new JsonObject();
    }

    JsonObject setting(String id) {
        return settings.computeIfAbsent(id, k -> {
            JsonObject s = new JsonObject();
            s.addProperty("blackNotice", 1);
            s.addProperty("friendRecommendFlag", 1);
            s.addProperty("isStealth", 0);
            s.add("freezeList", new JsonArray());
            s.add("normalList", new JsonArray());
            s.add("vagueList", new JsonArray());
            return s;
        });
    }

    /** Changes only the fields that the call gives. */
    private Object set(Call call) throws ApiError {
        JsonObject s = setting(call.user().id);
        for (String key : new String[]{"blackNotice", "friendRecommendFlag", "isStealth",
                "freezeList", "normalList", "vagueList"}) {
            JsonElement e = call.body.get(key);
            if (e != null && !e.isJsonNull()) s.add(key, e);
        }
        return new JsonObject();
    }

    /** Checks a safe zone's fields and keeps them in the zone. */
    private static void fillHole(Call call, JsonObject hole) throws ApiError {
        String name = call.str("name");
        String lat = call.str("blackLat");
        String lng = call.str("blackLng");
        if (name == null) throw new ApiError("1103", "请输入名称");
        if (lat == null || lng == null) throw new ApiError("1104", "请选择位置");
        hole.addProperty("name", name);
        hole.addProperty("address", call.str("address"));
        hole.addProperty("blackLat", lat);
        hole.addProperty("blackLng", lng);
        hole.addProperty("blackRange", call.integer("blackRange", 500));
    }

    private Object holeSet(Call call) throws ApiError {
        JsonObject hole = new JsonObject();
        fillHole(call, hole);
        hole.addProperty("holeId", seq.incrementAndGet());
        holes.computeIfAbsent(call.user().id, k -> new ArrayList<>()).add(hole);
        return hole;
    }

    private JsonObject hole(Call call) throws ApiError {
        int id = call.integer("holeId", -1);
        for (JsonObject h : holes.getOrDefault(call.user().id, List.of())) {
            if (h.get("holeId").getAsInt() == id) return h;
        }
        throw new ApiError("1105", "安全区域不存在");
    }

    private Object holeDel(Call call) throws ApiError {
        holes.get(call.user().id).remove(hole(call));
        return new JsonObject();
    }

    private Object holeUpdate(Call call) throws ApiError {
        JsonObject hole = hole(call);
        fillHole(call, hole);
        return hole;
    }

    private static List<String> ids(String content) {
        List<String> ids = new ArrayList<>();
        if (content != null) {
            for (String id : content.split(",")) {
                if (!id.trim().isEmpty()) ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The invitation as the app's offline message (data is a MsgLocationShare). */
    private JsonObject message(Share s, String to) {
        JsonObject data = new JsonObject();
        data.addProperty("id", s.id);
        JsonObject msg = new JsonObject();
        msg.addProperty("msgId", "loc-" + s.id + "-" + to);
        msg.addProperty("type", "4003");
        msg.addProperty("senderId", s.owner);
        msg.addProperty("receiverId", to);
        msg.addProperty("sendDate", System.currentTimeMillis());
        msg.addProperty("data", data.toString());
        return msg;
    }

    private Object create(Call call) throws ApiError {
        Account me = call.user();
        List<String> to = ids(call.str("content"));
        int duration = call.integer("duration", 0);
        if (to.isEmpty()) throw new ApiError("1106", "请选择共享的好友");
        if (!server.friends.friendIds(me.id).containsAll(to)) throw new ApiError("1102", "对方不是你的好友");
        if (duration <= 0) throw new ApiError("1107", "请选择共享时长");
        Share s = new Share();
        s.id = seq.incrementAndGet();
        s.owner = me.id;
        s.members.add(me.id);
        s.invited.addAll(to);
        s.duration = duration;
        s.startTime = System.currentTimeMillis();
        s.endTime = s.startTime + duration * 60_000L;
        shares.put(s.id, s);
        List<JsonObject> messages = new ArrayList<>();
        for (String id : to) messages.add(message(s, id));
        // each invitee gets the share card in the chat
        for (JsonObject m : messages) server.chatApi.deliver(m.deepCopy());
        for (String id : to) server.chatApi.shareInvited(me, id, s.id);
        return messages;
    }

    private Share share(Call call) throws ApiError {
        Share s = shares.get(call.integer("locationId", -1));
        if (s == null) throw new ApiError("1108", "位置共享不存在");
        return s;
    }

    private Share activeShare(Call call) throws ApiError {
        Share s = share(call);
        if (!s.active()) throw new ApiError("1109", "位置共享已结束");
        return s;
    }

    private Object invite(Call call) throws ApiError {
        Account me = call.user();
        Share s = activeShare(call);
        if (!s.members.contains(me.id)) throw new ApiError("1110", "你不在该位置共享中");
        for (String id : ids(call.str("content"))) {
            if (!s.members.contains(id)) s.invited.add(id);
        }
        return new JsonObject();
    }

    private Object join(Call call) throws ApiError {
        Account me = call.user();
        Share s = activeShare(call);
        if (!s.invited.remove(me.id) && !s.members.contains(me.id)) {
            throw new ApiError("1111", "你没有被邀请加入该位置共享");
        }
        s.members.add(me.id);
        return info(s, me.id);
    }

    private Object exit(Call call) throws ApiError {
        Account me = call.user();
        Share s = share(call);
        if (s.owner.equals(me.id)) throw new ApiError("1112", "发起人请结束共享");
        s.members.remove(me.id);
        s.invited.remove(me.id);
        return new JsonObject();
    }

    private Share ownShare(Call call) throws ApiError {
        Share s = activeShare(call);
        if (!s.owner.equals(call.user().id)) throw new ApiError("1113", "只有发起人可以操作");
        return s;
    }

    private Object end(Call call) throws ApiError {
        Share s = ownShare(call);
        s.status = -1;
        for (String id : s.members) {
            if (!id.equals(s.owner)) server.chatApi.shareEnded(call.user(), id, s.id);
        }
        s.endTime = System.currentTimeMillis();
        return new ArrayList<>();
    }

    private Object timeUpdate(Call call) throws ApiError {
        Share s = ownShare(call);
        long end = call.str("endTime") == null ? 0 : Long.parseLong(call.str("endTime"));
        if (end <= System.currentTimeMillis()) throw new ApiError("1114", "结束时间无效");
        s.endTime = end;
        s.duration = (int) ((end - s.startTime) / 60_000L);
        return new JsonObject();
    }

    private Object sound(Call call) throws ApiError {
        Account me = call.user();
        Share s = activeShare(call);
        if (!s.members.contains(me.id)) throw new ApiError("1110", "你不在该位置共享中");
        if (call.str("sound") == null) throw new ApiError("1115", "语音上传失败");
        s.sounds.add(me.id + " " + call.str("sound"));
        for (String id : s.members) {
            if (!id.equals(me.id)) server.chatApi.shareSound(me.id, id, s.id, String.valueOf(s.sounds.size()), call.str("sound"));
        }
        return new JsonObject();
    }

    private Object list(Call call) throws ApiError {
        Account me = call.user();
        List<JsonObject> list = new ArrayList<>();
        for (Share s : shares.values()) {
            if (s.active() && (s.members.contains(me.id) || s.invited.contains(me.id))) {
                list.add(info(s, me.id));
            }
        }
        return list;
    }

    /** The share as the app's LocationShareData, with the members' positions. */
    private JsonObject info(Share s, String viewer) {
        if (s.status != -1 && !s.active()) s.status = -1;
        JsonObject info = new JsonObject();
        info.addProperty("locationId", s.id);
        info.addProperty("createUser", s.owner);
        info.addProperty("createTime", s.startTime);
        info.addProperty("startTime", s.startTime);
        info.addProperty("endTime", s.endTime);
        info.addProperty("duration", s.duration);
        info.addProperty("status", s.status);
        info.addProperty("shareType", 1);
        info.addProperty("isJoin", s.members.contains(viewer) ? 1 : 0);
        JsonArray members = new JsonArray(); // the other members: the app counts the viewer itself
        for (String id : s.members) {
            if (id.equals(viewer)) continue;
            JsonObject m = new JsonObject();
            m.addProperty("userId", id);
            Account a = server.accounts.byId(id);
            if (a != null) {
                m.addProperty("nickName", a.nickName);
                m.addProperty("headPic", a.headPic);
            }
            if (positions.containsKey(id)) m.add("data", positions.get(id));
            members.add(m);
        }
        info.add("sharingInfoList", members);
        return info;
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
