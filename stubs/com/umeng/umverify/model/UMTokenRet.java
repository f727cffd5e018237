// Stand-in for Umeng's com.umeng.umverify.model.UMTokenRet (one-click login is a carrier service).
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A one-click login result: its code, message and, on success, the token.
 */
public final class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        UMTokenRet ret = new UMTokenRet();
        ret.code = object.optString("code");
        ret.msg = object.optString("msg");
        ret.token = object.optString("token", null);
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
