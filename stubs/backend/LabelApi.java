// Stand-in for the app's server: labels, a user's named groups of friends.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The label endpoints. Each label belongs to the user who created it; its members are user ids.
 * Labels are answered under the field names of the app's LabelInfo.
 */
public class LabelApi {

    /** One label: its owner, its name and its members' user ids. */
    static class Label {
        int labelId;
        String ownerId;
        String name;
        List<String> userIds = new ArrayList<>();
    }

    private final Server server;
    /** Label id -> label, in the order they were made. */
    private final Map<Integer, Label> labels = new LinkedHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(100);

    LabelApi(Server server) {
        this.server = server;
        server.post("/label/list", this::list);
        server.post("/label/create", this::create);
        server.post("/label/update", this::update);
        server.post("/label/info", call -> toJson(own(call, call.integer("labelId", -1)), true));
        server.post("/label/delete", this::delete);
    }

    private synchronized Object list(Call call) throws ApiError {
        String me = call.user().id;
        JsonArray list = new JsonArray();
        for (Label label : labels.values()) {
            if (label.ownerId.equals(me)) {
                list.add(toJson(label, false));
            }
        }
        return list;
    }

    private synchronized Object create(Call call) throws ApiError {
        Label label = new Label();
        label.ownerId = call.user().id;
        label.name = call.str("name");
        if (label.name == null) {
            throw new ApiError("1001", "请输入标签名称");
        }
        label.userIds = members(call);
        label.labelId = nextId.incrementAndGet();
        labels.put(label.labelId, label);
        return toJson(label, true);
    }

    /** Renames the label when a name comes, and sets its members when a list comes; answers {} (the app reads no data, but RxJava takes no null). */
    private synchronized Object update(Call call) throws ApiError {
        Label label = own(call, call.integer("labelId", -1));
        if (call.body.has("name") && call.str("name") == null) {
            throw new ApiError("1001", "请输入标签名称");
        }
        if (call.str("name") != null) {
            label.name = call.str("name");
        }
        if (call.body.has("userIdList")) {
            label.userIds = members(call);
        }
        return new JsonObject();
    }

    /** Deletes the caller's labels named in labelIds; the friends in them stay. */
    private synchronized Object delete(Call call) throws ApiError {
        JsonArray ids = call.body.getAsJsonArray("labelIds");
        if (ids == null || ids.size() == 0) {
            throw new ApiError("1001", "请选择标签");
        }
        List<Label> gone = new ArrayList<>();
        for (JsonElement id : ids) {
            gone.add(own(call, id.getAsInt()));
        }
        for (Label label : gone) {
            labels.remove(label.labelId);
        }
        return new JsonObject();
    }

    /** The labels of an owner that hold a user, as the app's FriendDetail.LabelListDTO. */
    synchronized JsonArray labelsWith(String ownerId, String userId) {
        JsonArray list = new JsonArray();
        for (Label label : labels.values()) {
            if (label.ownerId.equals(ownerId) && label.userIds.contains(userId)) {
                JsonObject item = new JsonObject();
                item.addProperty("labelId", label.labelId);
                item.addProperty("name", label.name);
                list.add(item);
            }
        }
        return list;
    }

    /** The caller's label with this id; "1101" when there is none. */
    private Label own(Call call, int labelId) throws ApiError {
        Label label = labels.get(labelId);
        if (label == null || !label.ownerId.equals(call.user().id)) {
            throw new ApiError("1101", "标签不存在");
        }
        return label;
    }

    /** The user ids in the body's userIdList, each a known account, without repeats. */
    private List<String> members(Call call) throws ApiError {
        List<String> ids = new ArrayList<>();
        JsonArray list = call.body.has("userIdList") && call.body.get("userIdList").isJsonArray()
                ? call.body.getAsJsonArray("userIdList") : new JsonArray();
        for (JsonElement e : list) {
            String id = e.getAsString();
            if (server.accounts.byId(id) == null) {
                throw new ApiError("1102", "用户不存在");
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The label as the app's LabelInfo: count, names and pictures, and with members the user list. */
    private JsonObject toJson(Label label, boolean withMembers) {
        JsonObject json = new JsonObject();
        json.addProperty("labelId", label.labelId);
        json.addProperty("name", label.name);
        json.addProperty("count", label.userIds.size());
        JsonArray ids = new JsonArray();
        JsonArray heads = new JsonArray();
        JsonArray users = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String id : label.userIds) {
            Account account = server.accounts.byId(id);
            ids.add(id);
            heads.add(account.headPic == null ? "" : account.headPic);
            names.add(account.nickName);
            JsonObject user = new JsonObject();
            user.addProperty("userId", id);
            user.addProperty("nickName", account.nickName);
            user.addProperty("headPic", account.headPic);
            user.addProperty("email", account.email);
            users.add(user);
        }
        json.add("userIdList", ids);
        json.add("memberHeadList", heads);
        json.addProperty("memberNames", String.join("、", names));
        if (withMembers) {
            json.add("userInfoList", users);
        }
        return json;
    }
}
