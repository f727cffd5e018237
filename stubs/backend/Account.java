// Stand-in for the app's server: a user account, serialized under the field names of the app's LoginInfo.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * An account. The plain fields are what the app reads (bean LoginInfo); the transient ones stay on
 * the server.
 */
public class Account {

    Integer account;
    /** 1 for an own account (2 is a family account, which hides the account links). */
    Integer accountType = 1;
    long createTimestamp;
    String email;
    String headPic;
    String id;
    String identifier;
    Integer isReal = 0;
    Integer level = 0;
    /** How the last sign-in was made: 1 one-click, 2 phone, 3 e-mail, 4 WeChat, 5 QQ. */
    Integer loginMode;
    String mobile;
    String mobilePre;
    String nickName;
    Integer pwdSet = 0;
    long vipExpire;
    String qqOpenId;
    String wechatOpenId;

    /** The password as the app sends it (already hashed by the app). */
    transient String pwd;
    /** The device's push token and its details, from sign-in and /token_upload. */
    transient String pushToken;
    transient Integer brand;
    transient String language;
    transient String appVersion;
    transient String systemVersion;

    /** The account as the app's LoginInfo, with the session token (null for none). */
    public JsonObject toJson(Gson gson, String token) {
        JsonObject json = gson.toJsonTree(this).getAsJsonObject();
        if (token != null) {
            json.addProperty("token", token);
        }
        return json;
    }
}
