// Stand-in for the app's server: verification codes, sign-in (code, password, one-click, WeChat/QQ) and the profile.
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * The account endpoints. A code is sent through the SMS or mail gateway (Server.lastCode reads
 * it), is good for CODE_TTL_MS and for one sign-in. A sign-in opens a session: a new token that
 * the app sends back in Server.TOKEN_HEADER.
 */
public class AccountApi {

    static final long CODE_TTL_MS = 5 * 60 * 1000;
    /** The one-click sign-in service hands out this prefix and the number that it verified. */
    static final String ONE_CLICK_PREFIX = "umv:";
    /** The salt the app adds to a password before hashing it (its string password_salt). */
    static final String PASSWORD_SALT = "remind";
    static final int SENDS_PER_WINDOW = 3;
    static final long SEND_WINDOW_MS = 10 * 60 * 1000;

    private final Server server;
    /** Number or address -> the code sent to it and when that code expires. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Number or address -> when codes were sent to it lately. */
    private final Map<String, List<Long>> sends = new ConcurrentHashMap<>();
    /** Number or account id -> the digits its last picture code shows. */
    private final Map<String, String> pictures = new ConcurrentHashMap<>();
    /** Reset token -> the account whose password it may reset. */
    private final Map<String, Account> resets = new ConcurrentHashMap<>();
    /** Every session token handed out -> its account, to tell a deleted account ("444") from an ended session ("401"). */
    private final Map<String, Account> issued = new ConcurrentHashMap<>();

    AccountApi(Server server) {
        this.server = server;
        server.post("/verification_code", this::sendCode);
        server.post("/register_login", this::login);
        server.post("/click/login", this::oneClickLogin);
        server.post("/third/login", this::thirdLogin);
        server.post("/third/verify", this::thirdVerify);
        server.post("/user/info", call -> call.user().toJson(server.gson, call.token));
        server.post("/token_upload", this::tokenUpload);
        server.post("/kaptcha", this::kaptcha);
        server.post("/mobile_bind", this::mobileBind);
        server.post("/authentication", this::realName);
        server.post("/pwd/verify", this::resetVerify);
        server.post("/pwd/reset", this::resetPassword);
    }

    private Object sendCode(Call call) throws ApiError {
        String to = call.str("mobile") != null ? call.str("mobile") : call.str("email");
        if (to == null) {
            throw new ApiError("1001", "请输入手机号或邮箱");
        }
        checkSendRate(to, call.str("verification"));
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key(to), new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        Server.deliver(to, code);
        return new JsonObject();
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

    /**
     * A number or address gets SENDS_PER_WINDOW codes per SEND_WINDOW_MS; past that, "666" asks
     * for the picture code (/kaptcha), and a right one opens a new window.
     */
    private void checkSendRate(String to, String pictureCode) throws ApiError {
        long now = System.currentTimeMillis();
        List<Long> times = sends.computeIfAbsent(key(to), k -> new ArrayList<>());
        synchronized (times) {
            times.removeIf(t -> t < now - SEND_WINDOW_MS);
            if (times.size() >= SENDS_PER_WINDOW) {
                String shown = pictures.get(key(to));
                if (pictureCode == null || shown == null || !shown.equalsIgnoreCase(pictureCode)) {
                    throw new ApiError("666", "请输入图形验证码");
                }
                pictures.remove(key(to));
                times.clear();
            }
            times.add(now);
        }
    }

    /**
     * A picture code for a phone number (before an SMS code) or a session (real-name check): a
     * PNG of four digits as Base64 in verifyCode. The digits are kept, as is what the picture
     * shows, for Server.lastCode("kaptcha:" + number or account id).
     */
    private Object kaptcha(Call call) throws ApiError {
        String to = call.str("mobile") != null ? call.str("mobile") : call.user(call.str("token")).id;
        String code = String.format("%04d", random.nextInt(10000));
        pictures.put(key(to), code);
        Server.deliver("kaptcha:" + to, code);
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 32));
        g.drawString(code, 16, 36);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("verifyCode", Base64.getEncoder().encodeToString(png.toByteArray()));
        return data;
    }

    /** Gives the account of an e-mail login (the session in the body's token) a phone number, checked by its code. */
    private Object mobileBind(Call call) throws ApiError {
        Account account = call.user(call.str("token"));
        String mobile = call.str("mobile");
        if (mobile == null) {
            throw new ApiError("1001", "请输入手机号");
        }
        checkCode(mobile, call.str("verificationCode"));
        server.accounts.bindMobile(account, mobile);
        return account.toJson(server.gson, call.str("token"));
    }

    /** Real-name check of the session in the body's token: the picture code, a name and an 18-character id number. */
    private Object realName(Call call) throws ApiError {
        Account account = call.user(call.str("token"));
        JsonObject result = new JsonObject();
        String shown = pictures.get(key(account.id));
        String cardNo = call.str("cardNo");
        if (shown == null || !shown.equalsIgnoreCase(String.valueOf(call.str("verification")))) {
            result.addProperty("isSuccess", 0);
            result.addProperty("msg", "图形验证码错误");
        } else if (call.str("name") == null || cardNo == null || cardNo.length() != 18) {
            result.addProperty("isSuccess", 0);
            result.addProperty("msg", "姓名或身份证号不正确");
        } else {
            pictures.remove(key(account.id));
            account.isReal = 1;
            result.addProperty("isSuccess", 1);
            result.addProperty("msg", "认证成功");
        }
        return result;
    }

    /** First step of a forgotten password: the code sent to the number or address gives a reset token. */
    private Object resetVerify(Call call) throws ApiError {
        boolean byEmail = call.integer("accountType", 1) == 2;
        String to = call.str(byEmail ? "email" : "mobile");
        Account account = to == null ? null : byEmail ? server.accounts.byEmail(to) : server.accounts.byMobile(to);
        if (account == null) {
            throw new ApiError("1007", "账号不存在");
        }
        checkCode(to, call.str("verificationCode"));
        String token = UUID.randomUUID().toString().replace("-", "");
        resets.put(token, account);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    /** Second step: the reset token and the new password (sent in plain text), kept as the app hashes it at login. */
    private Object resetPassword(Call call) throws ApiError {
        String pwd = call.str("pwd");
        Account account = call.str("token") == null ? null : resets.get(call.str("token"));
        if (account == null) {
            throw new ApiError("1008", "请重新验证");
        }
        if (pwd == null || !pwd.matches("^(?=.*[a-zA-Z])(?=.*\\d).{8,20}$")) {
            throw new ApiError("1006", "密码格式不正确（8-20位包含字母和数字）");
        }
        resets.remove(call.str("token"));
        account.pwd = appHash(pwd);
        account.pwdSet = 1;
        return new JsonObject();
    }

    /** The password as the app sends it at login: MD5 of the password and the app's salt. */
    static String appHash(String pwd) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((pwd + PASSWORD_SALT).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
        Account gone = call.token == null ? null : issued.get(call.token);
        if (gone != null && server.accounts.byId(gone.id) == null) {
            throw new ApiError("444", "账号已注销");
        }
        Account account = call.user();
        account.pushToken = call.str("token");
        account.brand = call.integer("brand", 0);
        account.language = call.str("language");
        account.appVersion = call.str("appVersion");
        account.systemVersion = call.str("systemVersion");
        return new JsonObject();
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
        issued.put(token, account);
        return account.toJson(server.gson, token);
    }
}
