// Stand-in for the app's server: the Mine tab's endpoints (profile, password, account links, family accounts, feedback, notices, upload credentials).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The signed-in user's own settings. Codes for binding or changing a phone number or e-mail are
 * the ones the SMS and mail gateway last delivered (/verification_code); a change first proves
 * the old number with its code (/account_verify gives a one-time token), then binds the new one.
 */
public class MineApi {

    /** What a call that only acts returns: an empty object (the app's Rx chain takes no null data). */
    private static final JsonObject DONE = new JsonObject();

    private final Server server;
    /** Account id -> its family accounts. */
    private final Map<String, List<Account>> families = new ConcurrentHashMap<>();
    /** Account id -> its notices, newest first. */
    private final Map<String, List<JsonObject>> notices = new ConcurrentHashMap<>();
    /** One-time token from /account_verify -> the account that proved its old number. */
    private final Map<String, Account> verified = new ConcurrentHashMap<>();
    /** Number or address -> the code already used with it. */
    private final Map<String, String> usedCodes = new ConcurrentHashMap<>();
    /** Every feedback submitted, with the submitter's id. */
    public final List<JsonObject> feedback = new ArrayList<>();
    private final AtomicInteger noticeSeq = new AtomicInteger();

    MineApi(Server server) {
        this.server = server;
        server.post("/user/update", this::update);
        server.post("/user/set_pwd", this::setPwd);
        server.post("/change_pwd", this::changePwd);
        server.post("/user/del", this::delete);
        server.post("/user/bind_info", this::bindInfo);
        server.post("/user/bind", call -> bind(call, true));
        server.post("/user/unbind", call -> bind(call, false));
        server.post("/account_bind", this::accountBind);
        server.post("/account_verify", this::accountVerify);
        server.post("/account_modify", this::accountModify);
        server.post("/user/family/add", this::familyAdd);
        server.post("/user/family/list", call -> families.getOrDefault(call.user().id, List.of()));
        server.post("/feedback/submit", this::submitFeedback);
        server.post("/notice/list", call -> notices.getOrDefault(call.user().id, List.of()));
        server.post("/notice/detail", this::noticeDetail);
        server.post("/oss_config", this::ossConfig);
    }

    /** Temporary credentials for the upload host, good for an hour (expiration in epoch ms). */
    private Object ossConfig(Call call) throws ApiError {
        call.user();
        JsonObject config = new JsonObject();
        config.addProperty("accessKeyId", "STS." + UUID.randomUUID());
        config.addProperty("accessKeySecret", UUID.randomUUID().toString());
        String token = UUID.randomUUID().toString();
        server.uploadTokens.add(token);
        config.addProperty("securityToken", token);
        config.addProperty("expiration", String.valueOf(System.currentTimeMillis() + 3600_000L));
        return config;
    }

    private Object update(Call call) throws ApiError {
        Account account = call.user();
        String name = call.str("nickName");
        if (name != null) {
            if (name.length() < 2 || name.length() > 20) {
                throw new ApiError("1101", "名称长度为2-20个字符");
            }
            account.nickName = name;
        }
        if (call.str("headPic") != null) {
            account.headPic = call.str("headPic");
        }
        return DONE;
    }

    private Object setPwd(Call call) throws ApiError {
        Account account = call.user();
        String pwd = call.str("pwd");
        if (pwd == null || !pwd.equals(call.str("pwdConfirm"))) {
            throw new ApiError("1102", "新密码不一致");
        }
        account.pwd = AccountApi.appHash(pwd);
        account.pwdSet = 1;
        return DONE;
    }

    private Object changePwd(Call call) throws ApiError {
        Account account = call.user();
        // sent in plain text; kept as the app hashes it at login
        if (account.pwd == null || call.str("oldPwd") == null || !account.pwd.equals(AccountApi.appHash(call.str("oldPwd")))) {
            throw new ApiError("1103", "原密码错误");
        }
        if (call.str("newPwd") == null) {
            throw new ApiError("1001", "请输入新密码");
        }
        account.pwd = AccountApi.appHash(call.str("newPwd"));
        return DONE;
    }

    /** Deletes the account: its sign-in ways and every session end. */
    private Object delete(Call call) throws ApiError {
        Account account = call.user();
        server.accounts.remove(account);
        server.sessions.values().removeIf(a -> a == account);
        families.remove(account.id);
        notices.remove(account.id);
        return DONE;
    }

    private Object bindInfo(Call call) throws ApiError {
        Account account = call.user();
        JsonObject info = new JsonObject();
        info.addProperty("wechatBind", account.wechatOpenId != null ? 1 : 0);
        info.addProperty("qqBind", account.qqOpenId != null ? 1 : 0);
        info.addProperty("wechatOpenId", account.wechatOpenId);
        info.addProperty("qqOpenId", account.qqOpenId);
        return info;
    }

    /** bindType 1 is WeChat, 2 QQ; binding takes the open id of the WeChat or QQ user. */
    private Object bind(Call call, boolean bind) throws ApiError {
        Account account = call.user();
        boolean qq = call.integer("bindType", 1) == 2;
        if (bind) {
            String openId = call.str(qq ? "qqOpenId" : "wechatOpenId");
            if (openId == null) {
                throw new ApiError("1005", "绑定失败");
            }
            if (server.accounts.byOpenId(qq, openId) != null && server.accounts.byOpenId(qq, openId) != account) {
                throw new ApiError("1104", "该账号已绑定其他用户");
            }
            server.accounts.bindOpenId(account, qq, openId);
        } else {
            server.accounts.unbindOpenId(account, qq);
        }
        return DONE;
    }

    /** The code last delivered to a number or address must match, once; "1002" otherwise. */
    private void checkCode(String to, String code) throws ApiError {
        if (to == null || code == null || !code.equals(Server.lastCode(to)) || code.equals(usedCodes.get(to))) {
            throw new ApiError("1002", "验证码错误");
        }
        usedCodes.put(to, code);
    }

    /** accountType 1 binds a phone number, 2 an e-mail address, that no other account has. */
    private Object accountBind(Call call) throws ApiError {
        Account account = call.user();
        boolean email = call.integer("accountType", 1) == 2;
        String to = call.str(email ? "email" : "mobile");
        checkCode(to, call.str("verificationCode"));
        Account owner = email ? server.accounts.byEmail(to) : server.accounts.byMobile(to);
        if (owner != null && owner != account) {
            throw new ApiError("1105", email ? "该邮箱已被绑定" : "该手机号已被绑定");
        }
        server.accounts.setContact(account, email, call.str("mobilePre"), to);
        return account.toJson(server.gson, call.token);
    }

    private Object accountVerify(Call call) throws ApiError {
        Account account = call.user();
        boolean email = call.integer("accountType", 1) == 2;
        String to = call.str(email ? "email" : "mobile");
        if (to == null || !to.equalsIgnoreCase(email ? account.email : account.mobile)) {
            throw new ApiError("1106", email ? "原邮箱不正确" : "原手机号不正确");
        }
        checkCode(to, call.str("verificationCode"));
        String token = UUID.randomUUID().toString();
        verified.put(token, account);
        return token;
    }

    private Object accountModify(Call call) throws ApiError {
        Account account = call.user();
        String token = call.str("token");
        if (token == null || verified.get(token) != account) {
            throw new ApiError("1107", "请先验证原账号");
        }
        Object result = accountBind(call);
        verified.remove(token);
        return result;
    }

    private Object familyAdd(Call call) throws ApiError {
        Account owner = call.user();
        String email = call.str("email");
        if (email == null || !email.contains("@")) {
            throw new ApiError("1108", "邮箱格式不正确");
        }
        if (server.accounts.byEmail(email) != null) {
            throw new ApiError("1105", "该邮箱已被注册");
        }
        if (call.str("nickName") == null || call.str("pwd") == null) {
            throw new ApiError("1001", "请填写完整");
        }
        Account family = server.accounts.emailAccount(email);
        family.accountType = 2;
        family.nickName = call.str("nickName");
        family.headPic = call.str("headPic");
        family.pwd = AccountApi.appHash(call.str("pwd"));
        family.pwdSet = 1;
        families.computeIfAbsent(owner.id, k -> new ArrayList<>()).add(family);
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        data.addProperty("nickName", family.nickName);
        data.addProperty("headPic", family.headPic);
        return data;
    }

    private Object submitFeedback(Call call) throws ApiError {
        Account account = call.user();
        if (call.str("content") == null) {
            throw new ApiError("1001", "请输入反馈内容");
        }
        JsonObject item = call.body.deepCopy();
        item.addProperty("userId", account.id);
        synchronized (feedback) {
            feedback.add(item);
        }
        return DONE;
    }

    /** Sends a notice to an account (by its id), unread; returns the notice's id. */
    public int notice(String accountId, String title, String content) {
        JsonObject notice = new JsonObject();
        int id = noticeSeq.incrementAndGet();
        notice.addProperty("noticeId", id);
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("isRead", 0);
        notice.addProperty("createTimestamp", System.currentTimeMillis());
        notices.computeIfAbsent(accountId, k -> new ArrayList<>()).add(0, notice);
        return id;
    }

    /** Reads one notice and marks it read; without a noticeId, marks them all read. */
    private Object noticeDetail(Call call) throws ApiError {
        List<JsonObject> own = notices.getOrDefault(call.user().id, List.of());
        int id = call.integer("noticeId", -1);
        JsonObject found = null;
        for (JsonObject notice : own) {
            if (id == -1 || notice.get("noticeId").getAsInt() == id) {
                notice.addProperty("isRead", 1);
                found = notice;
            }
        }
        if (id != -1 && found == null) {
            throw new ApiError("1109", "通知不存在");
        }
        return id == -1 ? DONE : found;
    }
}
