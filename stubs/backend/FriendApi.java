// Stand-in for the app's server: friends, friend requests, search and suggestions, the black list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The friend endpoints. A request (review) goes from one account to another and waits (status 1)
 * until the other accepts (2) or refuses (3); accepting makes each the other's friend. Each side
 * keeps its own remark, star and black-list flag. Friends, requests and users are answered under
 * the field names of the app's FriendInfo, FriendAudit, FriendGuess, FriendDetail and
 * FriendInfoResult.
 */
public class FriendApi {

    /** What one account keeps about one friend. */
    static class Link {
        String remarks;
        String remarks2;
        String pic;
        int isStar;
        int isBlack;
    }

    /** One friend request. */
    static class Review {
        String reviewId;
        String applyUserId;
        String acceptUserId;
        long createTimestamp;
        int status = 1;
    }

    private final Server server;
    /** Account id -> (friend's id -> link), in the order they became friends. */
    private final Map<String, Map<String, Link>> links = new LinkedHashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    private final AtomicLong nextReview = new AtomicLong(500);
    /** The reports on users, in the order they came: the fields the app sent and the reporter's id. */
    public final List<JsonObject> complaints = new ArrayList<>();

    FriendApi(Server server) {
        this.server = server;
        server.post("/review/friend_list", call -> friendList(call.user(), false));
        server.post("/friend/black_list", call -> friendList(call.user(), true));
        server.post("/review/apply", this::apply);
        server.post("/request/audit_list2", this::auditList);
        server.post("/review/audit", this::audit);
        server.post("/review/delete_friend", this::delete);
        server.post("/friend/info", this::info);
        server.post("/friend/update", this::update);
        server.post("/friend/search", this::search);
        server.post("/friend/guess", this::guess);
        server.post("/user/query", this::query);
        server.post("/user/complain", this::complain);
        server.post("/friend/event", this::events);
    }

    /** The friends of an account (ids), for the other endpoints that list or check friends. */
    public synchronized List<String> friendIds(String accountId) {
        return new ArrayList<>(own(accountId).keySet());
    }

    private Map<String, Link> own(String accountId) {
        return links.computeIfAbsent(accountId, id -> new LinkedHashMap<>());
    }

    /** My link to a friend; "1103" when that account is not my friend. */
    private Link link(Account me, String friendId) throws ApiError {
        Link link = friendId == null ? null : own(me.id).get(friendId);
        if (link == null) {
            throw new ApiError("1103", "对方不是您的好友");
        }
        return link;
    }

    private synchronized Object friendList(Account me, boolean blackOnly) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Link> entry : own(me.id).entrySet()) {
            Link link = entry.getValue();
            Account friend = server.accounts.byId(entry.getKey());
            if (friend == null || (blackOnly && link.isBlack == 0)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("friendId", friend.id);
            item.addProperty("nickName", friend.nickName);
            item.addProperty("headPic", friend.headPic);
            item.addProperty("level", friend.level);
            item.addProperty("mobile", friend.mobile);
            item.addProperty("email", friend.email);
            item.addProperty("remarks", link.remarks);
            item.addProperty("isStar", link.isStar);
            item.addProperty("friendCount", own(friend.id).size());
            list.add(item);
        }
        return list;
    }

    /** Sends a request to the account named by identifier, phone number or e-mail. */
    private synchronized Object apply(Call call) throws ApiError {
        Account me = call.user();
        Account to = call.str("identifier") != null ? server.accounts.byIdentifier(call.str("identifier"))
                : call.str("mobile") != null ? server.accounts.byMobile(call.str("mobile"))
                : call.str("email") != null ? server.accounts.byEmail(call.str("email")) : null;
        if (to == null) {
            throw new ApiError("1101", "该用户不存在");
        }
        if (to == me) {
            throw new ApiError("1102", "不能添加自己为好友");
        }
        if (own(me.id).containsKey(to.id)) {
            throw new ApiError("1104", "对方已经是您的好友");
        }
        Review review = pending(me.id, to.id);
        if (review == null) {
            review = new Review();
            review.reviewId = String.valueOf(nextReview.incrementAndGet());
            review.applyUserId = me.id;
            review.acceptUserId = to.id;
            reviews.add(review);
        }
        review.createTimestamp = System.currentTimeMillis();
        return new JsonObject();
    }

    private Review pending(String from, String to) {
        for (Review review : reviews) {
            if (review.status == 1 && review.applyUserId.equals(from) && review.acceptUserId.equals(to)) {
                return review;
            }
        }
        return null;
    }

    /** The requests an account sent or received, newest first, each with the other side's name. */
    private synchronized Object auditList(Call call) throws ApiError {
        Account me = call.user();
        JsonArray list = new JsonArray();
        for (int i = reviews.size() - 1; i >= 0; i--) {
            Review review = reviews.get(i);
            boolean sent = review.applyUserId.equals(me.id);
            if (!sent && !review.acceptUserId.equals(me.id)) {
                continue;
            }
            Account other = server.accounts.byId(sent ? review.acceptUserId : review.applyUserId);
            JsonObject item = server.gson.toJsonTree(review).getAsJsonObject();
            item.addProperty("nickName", other.nickName);
            item.addProperty("headPic", other.headPic);
            list.add(item);
        }
        return list;
    }

    /** The receiver accepts (result 2) or refuses (3) a waiting request. */
    private synchronized Object audit(Call call) throws ApiError {
        Account me = call.user();
        int result = call.integer("result", 0);
        Review review = null;
        for (Review r : reviews) {
            if (r.reviewId.equals(call.str("id")) && r.acceptUserId.equals(me.id)) {
                review = r;
            }
        }
        if (review == null || (result != 2 && result != 3)) {
            throw new ApiError("1105", "该申请不存在");
        }
        if (review.status != 1) {
            throw new ApiError("1106", "该申请已处理");
        }
        review.status = result;
        if (result == 2) {
            own(me.id).putIfAbsent(review.applyUserId, new Link());
            own(review.applyUserId).putIfAbsent(me.id, new Link());
        }
        return new JsonObject();
    }

    /** Ends the friendship on both sides. */
    private synchronized Object delete(Call call) throws ApiError {
        Account me = call.user();
        String friendId = call.str("friendId");
        link(me, friendId);
        own(me.id).remove(friendId);
        own(friendId).remove(me.id);
        return new JsonObject();
    }

    private synchronized Object info(Call call) throws ApiError {
        Account me = call.user();
        Link link = link(me, call.str("friendId"));
        Account friend = server.accounts.byId(call.str("friendId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("friendId", friend.id);
        detail.addProperty("mobile", friend.mobile);
        detail.addProperty("email", friend.email);
        detail.addProperty("identifier", friend.identifier);
        detail.addProperty("pic", link.pic);
        detail.addProperty("remarks", link.remarks);
        detail.addProperty("remarks2", link.remarks2);
        detail.addProperty("eventCount", server.locations.zoneEvents(friend.id).size());
        detail.add("labelList", server.labels.labelsWith(me.id, friend.id));
        detail.addProperty("isStar", link.isStar);
        detail.addProperty("isBlack", link.isBlack);
        detail.addProperty("isNotice", 0);
        return detail;
    }

    /** A friend's interaction records: their arrivals at and departures from their safe zones, newest first. */
    private synchronized Object events(Call call) throws ApiError {
        Account me = call.user();
        link(me, call.str("friendId"));
        JsonArray list = new JsonArray();
        for (JsonObject event : server.locations.zoneEvents(call.str("friendId"))) {
            JsonObject item = event.deepCopy();
            item.addProperty("userId", me.id);
            list.add(item);
        }
        return list;
    }

    /** Changes only the fields the call carries (star, black list, remark, note and its pictures). */
    private synchronized Object update(Call call) throws ApiError {
        Link link = link(call.user(), call.str("friendId"));
        if (call.body.has("isStar")) {
            link.isStar = call.integer("isStar", 0);
        }
        if (call.body.has("isBlack")) {
            link.isBlack = call.integer("isBlack", 0);
        }
        if (call.body.has("remarks")) {
            link.remarks = call.str("remarks");
        }
        if (call.body.has("remarks2")) {
            link.remarks2 = call.str("remarks2");
        }
        if (call.body.has("pic")) {
            link.pic = call.str("pic");
        }
        return new JsonObject();
    }

    /** Users whose identifier, phone number or e-mail is the text, or whose nickname holds it. */
    private synchronized Object search(Call call) throws ApiError {
        Account me = call.user();
        String text = call.str("search");
        if (text == null) {
            throw new ApiError("1001", "请输入搜索内容");
        }
        JsonArray list = new JsonArray();
        for (Account account : server.accounts.all()) {
            if (account != me && (text.equals(account.identifier) || text.equals(account.mobile)
                    || text.equalsIgnoreCase(account.email) || account.nickName.contains(text))) {
                list.add(guessItem(me, account, null));
            }
        }
        return list;
    }

    /** Friends of my friends who are not mine yet, each with the number of friends we share. */
    private synchronized Object guess(Call call) throws ApiError {
        Account me = call.user();
        Map<String, Integer> common = new LinkedHashMap<>();
        for (String friendId : own(me.id).keySet()) {
            for (String theirs : own(friendId).keySet()) {
                if (!theirs.equals(me.id) && !own(me.id).containsKey(theirs)) {
                    common.merge(theirs, 1, Integer::sum);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> entry : common.entrySet()) {
            list.add(guessItem(me, server.accounts.byId(entry.getKey()), entry.getValue()));
        }
        return list;
    }

    /** isApply: 0 may apply, 1 applied and waiting, 2 already friends. */
    private JsonObject guessItem(Account me, Account account, Integer count) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", account.id);
        item.addProperty("nickName", account.nickName);
        item.addProperty("headPic", account.headPic);
        item.addProperty("identifier", account.identifier);
        item.addProperty("mobile", account.mobile);
        item.addProperty("isApply", own(me.id).containsKey(account.id) ? 2 : pending(me.id, account.id) != null ? 1 : 0);
        item.addProperty("count", count);
        return item;
    }

    /** The user a QR code names by identifier, and whether they are my friend. */
    private synchronized Object query(Call call) throws ApiError {
        Account me = call.user();
        Account account = call.str("identifier") == null ? null : server.accounts.byIdentifier(call.str("identifier"));
        if (account == null) {
            throw new ApiError("1101", "该用户不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("userId", account.id);
        result.addProperty("nickName", account.nickName);
        result.addProperty("email", account.email);
        result.addProperty("mobile", account.mobile);
        result.addProperty("headPic", account.headPic);
        result.addProperty("identifier", account.identifier);
        result.addProperty("isFriend", own(me.id).containsKey(account.id) ? 1 : 0);
        return result;
    }

    /** A report on a user: one of the six reasons, what happened, and the uploaded pictures if any. */
    private synchronized Object complain(Call call) throws ApiError {
        Account me = call.user();
        if (call.str("friendId") == null || server.accounts.byId(call.str("friendId")) == null) {
            throw new ApiError("1101", "该用户不存在");
        }
        if (call.str("content") == null) {
            throw new ApiError("1001", "未填写投诉内容");
        }
        int type = call.integer("complainType", 1);
        if (type < 1 || type > 6) {
            throw new ApiError("1001", "投诉类型错误");
        }
        JsonObject complaint = call.body.deepCopy();
        complaint.remove("sign");
        complaint.addProperty("userId", me.id);
        complaints.add(complaint);
        return new JsonObject();
    }
}
