// Stand-in for the app's server: verification codes, sign-in (code, password, one-click, WeChat/QQ) and the profile.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account endpoints. A code is sent through the SMS or mail gateway (Server.lastCode reads
 * it), is good for CODE_TTL_MS and for one sign-in. A sign-in opens a session: a new token that
 * the app sends back in Server.TOKEN_HEADER.
 */
public class AccountApi {

    static final long CODE_TTL_MS = 5 * 60 * 1000;
    /** The one-click sign-in service hands out this prefix and the number that it verified. */
    static final String ONE_CLICK_PREFIX = "umv:";

    private final Server server;
    /** Number or address -> the code sent to it and when that code expires. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    AccountApi(Server server) {
        this.server = server;
        server.post("/verification_code", this::sendCode);
        server.post("/register_login", this::login);
        server.post("/click/login", this::oneClickLogin);
        server.post("/third/login", this::thirdLogin);
        server.post("/third/verify", this::thirdVerify);
        server.post("/user/info", call -> call.user().toJson(server.gson, call.token));
        server.post("/token_upload", this::tokenUpload);
    }

    private Object sendCode(Call call) throws ApiError {
        String to = call.str("mobile") != null ? call.str("mobile") : call.str("email");
        if (to == null) {
            throw new ApiError("1001", "请输入手机号或邮箱");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key(to), new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        Server.deliver(to, code);
        return null;
    }

    /** Uses up the code sent to a number or address; "1002" when it is wrong or expired. */
    private void checkCode(String to, String code) throws ApiError {
        String[] sent = codes.get(key(to));
        if (code == null || sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()
                || !sent[0].equals(code)) {
            throw new ApiError("1002", "验证码错误");
        }
        codes.remove(key(to));
    }

    private static String key(String to) {
        return to.toLowerCase();
    }

    /** accountType 1 signs in by phone number, 2 by e-mail; with a code (registering a new account) or a password. */
    private Object login(Call call) throws ApiError {
        boolean byEmail = call.integer("accountType", 1) == 2;
        String to = call.str(byEmail ? "email" : "mobile");
        if (to == null) {
            throw new ApiError("1001", byEmail ? "请输入邮箱号" : "请输入手机号");
        }
        Account account;
        String code = call.str("verificationCode");
        String pwd = call.str("pwdEncrypt");
        if (code != null) {
            checkCode(to, code);
            account = byEmail ? server.accounts.emailAccount(to) : server.accounts.mobileAccount(call.str("mobilePre"), to);
        } else if (pwd != null) {
            account = byEmail ? server.accounts.byEmail(to) : server.accounts.byMobile(to);
            if (account == null || account.pwd == null || !account.pwd.equals(pwd)) {
                throw new ApiError("1003", "账号或密码错误");
            }
        } else {
            throw new ApiError("1001", "请输入验证码或密码");
        }
        return signIn(call, account, byEmail ? 3 : 2);
    }

    private Object oneClickLogin(Call call) throws ApiError {
        String verifyToken = call.str("verifyToken");
        if (verifyToken == null || !verifyToken.startsWith(ONE_CLICK_PREFIX)
                || verifyToken.length() == ONE_CLICK_PREFIX.length()) {
            throw new ApiError("1004", "一键登录验证失败");
        }
        String mobile = verifyToken.substring(ONE_CLICK_PREFIX.length());
        return signIn(call, server.accounts.mobileAccount("86", mobile), 1);
    }

    /**
     * accountType 4 is WeChat, 5 QQ. The identity token stands for the WeChat or QQ user (the
     * stand-in of those services), so it is that user's open id. A known id signs in; an unknown
     * one gets the account data without a token, and the app asks for a phone number to bind
     * (/third/verify).
     */
    private Object thirdLogin(Call call) throws ApiError {
        int type = call.integer("accountType", 4);
        String openId = call.str("identityToken");
        if (openId == null || (type != 4 && type != 5)) {
            throw new ApiError("1005", "第三方登录失败");
        }
        Account account = server.accounts.byOpenId(type == 5, openId);
        if (account == null) {
            JsonObject unbound = new JsonObject();
            unbound.addProperty(type == 5 ? "qqOpenId" : "wechatOpenId", openId);
            return unbound;
        }
        return signIn(call, account, type);
    }

    /** Binds a WeChat or QQ id to the account of a phone number (registered if new), checked by its code. */
    private Object thirdVerify(Call call) throws ApiError {
        boolean qq = call.integer("accountType", 4) == 5;
        String openId = call.str(qq ? "qqOpenId" : "wechatOpenId");
        String mobile = call.str("mobile");
        if (openId == null || mobile == null) {
            throw new ApiError("1001", "请输入手机号");
        }
        checkCode(mobile, call.str("verificationCode"));
        Account account = server.accounts.mobileAccount(call.str("mobilePre"), mobile);
        server.accounts.bindOpenId(account, qq, openId);
        return signIn(call, account, qq ? 5 : 4);
    }

    private Object tokenUpload(Call call) throws ApiError {
        Account account = call.user();
        account.pushToken = call.str("token");
        account.brand = call.integer("brand", 0);
        account.language = call.str("language");
        account.appVersion = call.str("appVersion");
        account.systemVersion = call.str("systemVersion");
        return null;
    }

    /** Opens a session: keeps the device's push details and returns the account with a new token. */
    private Object signIn(Call call, Account account, int loginMode) {
        account.loginMode = loginMode;
        if (call.str("token") != null) {
            account.pushToken = call.str("token");
        }
        if (call.str("brand") != null) {
            account.brand = call.integer("brand", 0);
        }
        if (call.str("appVersion") != null) {
            account.appVersion = call.str("appVersion");
            account.systemVersion = call.str("systemVersion");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(token, account);
        return account.toJson(server.gson, token);
    }
}
