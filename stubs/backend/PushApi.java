// Stand-in for the app's server: pushes through the vendors' push services, and what the phone
// sends up by itself (the daily active log, point logs, reminders saved on the phone).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A push goes to the device token (and its brand) that the account last uploaded with
 * /token_upload or a sign-in. The vendor's service shows it, and a tap opens the app's main screen
 * with the payload in the extra NotificationMessageClicked. The uploads are kept per account:
 * /active/upload and /point/upload add to its logs, /remind/create and /remind/modify store a
 * reminder under its dataId. Each answers an empty object (the app deletes its point logs only
 * on a reply with data).
 */
public class PushApi {

    /** A push as the vendor's service delivers it. */
    public static final class Push {
        public final String token;
        public final int brand;
        /** The intent a tap on the notification starts (Intent.parseUri). */
        public final String intentUri;

        Push(String token, int brand, String intentUri) {
            this.token = token;
            this.brand = brand;
            this.intentUri = intentUri;
        }
    }

    private final Server server;
    /** Account id -> its active logs, its point logs and its reminders by dataId. */
    private final Map<String, JsonArray> activeLogs = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> pointLogs = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> reminds = new ConcurrentHashMap<>();

    PushApi(Server server) {
        this.server = server;
        server.post("/active/upload", this::activeUpload);
        server.post("/point/upload", this::pointUpload);
        server.post("/remind/create", call -> saveRemind(call, false));
        server.post("/remind/modify", call -> saveRemind(call, true));
    }

    /** Pushes the JSON payload to the account's device; null when it has uploaded no token. */
    public Push send(String accountId, String payload) {
        Account account = server.accounts.byId(accountId);
        if (account == null || account.pushToken == null) {
            return null;
        }
        String extra = URLEncoder.encode(payload, StandardCharsets.UTF_8).replace("+", "%20");
        return new Push(account.pushToken, account.brand == null ? 0 : account.brand,
                "intent:#Intent;launchFlags=0x10000000;component=com.caltarel.remind/.activity.MainActivity;S.NotificationMessageClicked="
                        + extra + ";end");
    }

    /** The active logs the account has uploaded, oldest first. */
    public JsonArray activeLogs(String accountId) {
        return activeLogs.getOrDefault(accountId, new JsonArray());
    }

    /** The point logs the account has uploaded, oldest first. */
    public JsonArray pointLogs(String accountId) {
        return pointLogs.getOrDefault(accountId, new JsonArray());
    }

    /** The reminder the account uploaded under dataId, or null. */
    public JsonObject remind(String accountId, String dataId) {
        return reminds.getOrDefault(accountId, Map.of()).get(dataId);
    }

    private Object activeUpload(Call call) throws ApiError {
        Account me = call.user();
        JsonElement list = call.body.get("list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) {
            throw new ApiError("1001", "list is empty");
        }
        activeLogs.computeIfAbsent(me.id, id -> new JsonArray()).addAll(list.getAsJsonArray());
        return new JsonObject();
    }

    private Object pointUpload(Call call) throws ApiError {
        Account me = call.user();
        if (call.list == null || call.list.isEmpty()) {
            throw new ApiError("1001", "list is empty");
        }
        pointLogs.computeIfAbsent(me.id, id -> new JsonArray()).addAll(call.list);
        return new JsonObject();
    }

    /** Stores the reminder; a modify needs one stored under the same dataId. */
    private Object saveRemind(Call call, boolean modify) throws ApiError {
        Account me = call.user();
        String dataId = call.str("dataId");
        if (call.str("title") == null) {
            throw new ApiError("1001", "提醒标题不能为空！");
        }
        Map<String, JsonObject> mine = reminds.computeIfAbsent(me.id, id -> new ConcurrentHashMap<>());
        if (dataId == null || (modify && !mine.containsKey(dataId))) {
            throw new ApiError("1101", "提醒不存在");
        }
        mine.put(dataId, call.body.deepCopy());
        return new JsonObject();
    }
}
