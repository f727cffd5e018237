// Stand-in for the app's server: events (each with its member group, the team) and their votes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The event, team and vote endpoints. An event's team has the same id as the event; its creator is
 * its first member. A vote belongs to a team, has two or more options and may have a deadline
 * (milliseconds); each participant votes once. Answers use the field names of the app's EventInfo,
 * GroupInfo, VoteData and VoteDetail.
 */
public class EventApi {

    static class Event {
        String id;
        String name;
        String des;
        String address;
        String activityPic;
        long startTime;
        long endTime;
        String createUserId;
        long createTime;
        List<String> members = new ArrayList<>();
    }

    static class Vote {
        int id;
        String teamId;
        String name;
        String creatorId;
        long createTime;
        long deadline;
        List<String> options = new ArrayList<>();
        List<String> users = new ArrayList<>();
        /** Voter's user id -> the index of the option chosen. */
        Map<String, Integer> choices = new LinkedHashMap<>();
    }

    private final Server server;
    private final Map<String, Event> events = new LinkedHashMap<>();
    private final Map<Integer, Vote> votes = new LinkedHashMap<>();
    private final AtomicLong nextId = new AtomicLong(5000);

    EventApi(Server server) {
        this.server = server;
        server.post("/activity/create", this::create);
        server.post("/activity/all", call -> list(call, false));
        server.post("/activity/list", call -> list(call, true));
        server.post("/activity/modify", this::modify);
        server.post("/team/apply", this::apply);
        server.post("/team/user_list", call -> group(call, event(call.str("teamId"))));
        server.post("/team/invitation", this::invite);
        server.post("/team/quit", this::quit);
        server.post("/team/delete", this::delete);
        server.post("/meeting/create", this::createVote);
        server.post("/meeting/get_by_teamId", this::votes);
        server.post("/meeting/detail", this::voteDetail);
        server.post("/meeting/time_choice", this::choose);
    }

    private synchronized Object create(Call call) throws ApiError {
        Event event = new Event();
        event.createUserId = call.user().id;
        event.name = call.str("name");
        if (event.name == null) {
            throw new ApiError("1001", "请输入活动名称");
        }
        event.startTime = call.body.has("startTime") ? call.body.get("startTime").getAsLong() : 0;
        event.endTime = call.body.has("endTime") ? call.body.get("endTime").getAsLong() : 0;
        if (event.startTime <= 0 || event.endTime < event.startTime) {
            throw new ApiError("1001", "请选择活动时间");
        }
        event.des = call.str("des");
        event.address = call.str("address");
        event.createTime = System.currentTimeMillis();
        event.id = String.valueOf(nextId.incrementAndGet());
        event.members.add(event.createUserId);
        addUsers(event, ids(call.body.get("userIds")));
        events.put(event.id, event);
        return toJson(event, event.createUserId);
    }

    /** All events (mine=false, matching search by name) or the caller's own and joined ones. */
    private synchronized Object list(Call call, boolean mine) throws ApiError {
        String me = call.user().id;
        String search = call.str("search");
        JsonArray list = new JsonArray();
        for (Event event : events.values()) {
            if ((!mine || event.members.contains(me)) && (search == null || event.name.contains(search))) {
                list.add(toJson(event, me));
            }
        }
        return list;
    }

    private synchronized Object modify(Call call) throws ApiError {
        Event event = event(call.str("activityId"));
        owner(call, event);
        if (call.str("name") != null) {
            event.name = call.str("name");
        }
        if (call.body.has("des")) {
            event.des = call.str("des");
        }
        if (call.str("address") != null) {
            event.address = call.str("address");
        }
        if (call.str("activityPic") != null) {
            event.activityPic = call.str("activityPic");
        }
        return null;
    }

    private synchronized Object apply(Call call) throws ApiError {
        Event event = event(call.str("teamId"));
        String me = call.user().id;
        if (event.members.contains(me)) {
            throw new ApiError("1202", "已加入");
        }
        event.members.add(me);
        return null;
    }

    /** The owner invites users (userId: ids separated by commas) into the event. */
    private synchronized Object invite(Call call) throws ApiError {
        Event event = event(call.str("teamId"));
        owner(call, event);
        String userIds = call.str("userId");
        if (userIds == null) {
            throw new ApiError("1001", "请选择好友");
        }
        JsonArray ids = new JsonArray();
        for (String id : userIds.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        addUsers(event, ids(ids));
        return null;
    }

    private synchronized Object quit(Call call) throws ApiError {
        Event event = event(call.str("teamId"));
        String me = call.user().id;
        if (me.equals(event.createUserId)) {
            throw new ApiError("1203", "创建者不能退出，请解散活动");
        }
        if (!event.members.remove(me)) {
            throw new ApiError("1204", "未加入该活动");
        }
        return null;
    }

    private synchronized Object delete(Call call) throws ApiError {
        Event event = event(call.str("teamId"));
        owner(call, event);
        events.remove(event.id);
        votes.values().removeIf(vote -> vote.teamId.equals(event.id));
        return null;
    }

    private synchronized Object createVote(Call call) throws ApiError {
        Event event = event(call.str("teamId"));
        member(call, event);
        Vote vote = new Vote();
        vote.teamId = event.id;
        vote.creatorId = call.user().id;
        vote.name = call.str("name");
        if (vote.name == null) {
            throw new ApiError("1001", "问卷标题未输入");
        }
        for (String option : ids(call.body.get("meetingTimes"))) {
            if (!option.trim().isEmpty()) {
                vote.options.add(option.trim());
            }
        }
        if (vote.options.size() < 2) {
            throw new ApiError("1001", "问卷选项未填写");
        }
        String users = call.str("meetingUserId");
        if (users == null) {
            throw new ApiError("1001", "活动成员未选择");
        }
        for (String id : users.split(",")) {
            if (event.members.contains(id.trim()) && !vote.users.contains(id.trim())) {
                vote.users.add(id.trim());
            }
        }
        // the app lists every vote by its deadline in milliseconds; a vote without one closes when its event ends
        String deadline = call.str("voteDeadline");
        vote.deadline = deadline == null ? event.endTime : Long.parseLong(deadline);
        vote.createTime = System.currentTimeMillis();
        vote.id = (int) nextId.incrementAndGet();
        votes.put(vote.id, vote);
        return toJson(vote);
    }

    /** The team's votes; type 3 lists the finished ones, another type the ongoing ones, no type all. */
    private synchronized Object votes(Call call) throws ApiError {
        Event event = event(call.str("teamId"));
        int status = call.str("type") == null ? 0 : call.integer("type", 0) == 3 ? 2 : 1;
        JsonArray list = new JsonArray();
        for (Vote vote : votes.values()) {
            if (vote.teamId.equals(event.id) && (status == 0 || status(vote) == status)) {
                list.add(toJson(vote));
            }
        }
        return list;
    }

    private synchronized Object voteDetail(Call call) throws ApiError {
        Vote vote = vote(call);
        String me = call.user().id;
        Account creator = server.accounts.byId(vote.creatorId);
        JsonObject json = new JsonObject();
        json.addProperty("increateUserName", creator.nickName);
        json.addProperty("increateUserPic", creator.headPic);
        json.addProperty("voted", vote.choices.containsKey(me) ? 1 : 0);
        JsonArray options = new JsonArray();
        for (int i = 0; i < vote.options.size(); i++) {
            JsonObject option = new JsonObject();
            option.addProperty("id", i + 1);
            option.addProperty("content", vote.options.get(i));
            option.addProperty("hits", hits(vote, i));
            option.addProperty("choice", Integer.valueOf(i).equals(vote.choices.get(me)) ? 1 : 0);
            options.add(option);
        }
        json.add("meetingTimeList", options);
        JsonArray users = new JsonArray();
        for (String id : vote.users) {
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("nickName", server.accounts.byId(id).nickName);
            users.add(user);
        }
        json.add("meetingUserList", users);
        return json;
    }

    /** Casts the caller's one vote for the option meetingTimeId. */
    private synchronized Object choose(Call call) throws ApiError {
        Vote vote = vote(call);
        String me = call.user().id;
        int option = call.integer("meetingTimeId", 0) - 1;
        if (!vote.users.contains(me)) {
            throw new ApiError("1302", "你不是该问卷的参与人");
        }
        if (status(vote) == 2) {
            throw new ApiError("1303", "投票已结束");
        }
        if (vote.choices.containsKey(me)) {
            throw new ApiError("1304", "已投票");
        }
        if (option < 0 || option >= vote.options.size()) {
            throw new ApiError("1001", "请选择选项");
        }
        vote.choices.put(me, option);
        return null;
    }

    private Event event(String id) throws ApiError {
        Event event = id == null ? null : events.get(id);
        if (event == null) {
            throw new ApiError("1201", "活动不存在");
        }
        return event;
    }

    private void owner(Call call, Event event) throws ApiError {
        if (!event.createUserId.equals(call.user().id)) {
            throw new ApiError("1205", "只有创建者可以操作");
        }
    }

    private void member(Call call, Event event) throws ApiError {
        if (!event.members.contains(call.user().id)) {
            throw new ApiError("1204", "未加入该活动");
        }
    }

    private Vote vote(Call call) throws ApiError {
        Vote vote = votes.get(call.integer("id", -1));
        if (vote == null) {
            throw new ApiError("1301", "问卷不存在");
        }
        member(call, event(vote.teamId));
        return vote;
    }

    /** 2 once the deadline has passed or everyone has voted, else 1. */
    private static int status(Vote vote) {
        boolean over = vote.deadline > 0 && vote.deadline < System.currentTimeMillis();
        return over || (!vote.users.isEmpty() && vote.choices.size() >= vote.users.size()) ? 2 : 1;
    }

    private static int hits(Vote vote, int option) {
        int hits = 0;
        for (int choice : vote.choices.values()) {
            if (choice == option) {
                hits++;
            }
        }
        return hits;
    }

    /** The strings of a JSON array (none when absent). */
    private static List<String> ids(JsonElement array) {
        List<String> ids = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private void addUsers(Event event, List<String> ids) throws ApiError {
        for (String id : ids) {
            if (server.accounts.byId(id) == null) {
                throw new ApiError("1102", "用户不存在");
            }
        }
        for (String id : ids) {
            if (!event.members.contains(id)) {
                event.members.add(id);
            }
        }
    }

    private JsonObject toJson(Event event, String me) {
        JsonObject json = new JsonObject();
        json.addProperty("id", event.id);
        json.addProperty("name", event.name);
        json.addProperty("des", event.des);
        json.addProperty("address", event.address);
        json.addProperty("activityPic", event.activityPic);
        json.addProperty("startTime", event.startTime);
        json.addProperty("endTime", event.endTime);
        json.addProperty("createUserId", event.createUserId);
        json.addProperty("createTime", time(event.createTime));
        json.addProperty("isJoin", event.members.contains(me) ? 1 : 0);
        json.addProperty("joinNum", event.members.size());
        return json;
    }

    /** The team as the app's GroupInfo; userType 1 when the caller created it, 2 for a member, 0 otherwise. */
    private JsonObject group(Call call, Event event) throws ApiError {
        String me = call.user().id;
        JsonObject json = new JsonObject();
        json.addProperty("teamId", event.id);
        json.addProperty("name", event.name);
        json.addProperty("createUser", event.createUserId);
        json.addProperty("userType", me.equals(event.createUserId) ? 1 : event.members.contains(me) ? 2 : 0);
        JsonArray users = new JsonArray();
        for (String id : event.members) {
            Account account = server.accounts.byId(id);
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("nickName", account.nickName);
            user.addProperty("headPic", account.headPic);
            user.addProperty("mobile", account.mobile);
            user.addProperty("email", account.email);
            user.addProperty("type", id.equals(event.createUserId) ? 1 : 2);
            users.add(user);
        }
        json.add("userInfoDtoList", users);
        return json;
    }

    private JsonObject toJson(Vote vote) {
        Account creator = server.accounts.byId(vote.creatorId);
        JsonObject json = new JsonObject();
        json.addProperty("id", vote.id);
        json.addProperty("name", vote.name);
        json.addProperty("createTime", time(vote.createTime));
        json.addProperty("increateUserId", vote.creatorId);
        json.addProperty("nickName", creator.nickName);
        json.addProperty("headPic", creator.headPic);
        json.addProperty("hits", vote.choices.size());
        json.addProperty("total", vote.users.size());
        json.addProperty("voteDeadline", String.valueOf(vote.deadline));
        json.addProperty("voteStatus", status(vote));
        return json;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
