// Stand-in for the QQ Open SDK's com.tencent.tauth.Tencent (QQ sign-in needs the QQ app).
package com.tencent.tauth;

import android.content.Context;

import com.tencent.connect.auth.QQAuth;
import com.tencent.open.log.SLog;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * The QQ SDK's entry point for one app id. A test sets what QQ sign-in answers with
 * setTestLoginResult (the response JSON) or setTestLoginError; with neither, sign-in fails as QQ
 * is not there.
 */
public final class Tencent {
    private static JSONObject testLoginResult;
    private static UiError testLoginError;

    private final QQAuth qqAuth;

    private Tencent(String appId, Context context) {
        qqAuth = new QQAuth(appId, context);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** For tests: the response that QQ sign-in gives, such as openid and access_token. */
    public static void setTestLoginResult(JSONObject response) {
        testLoginResult = response;
        testLoginError = null;
    }

    /** For tests: the error that QQ sign-in gives. */
    public static void setTestLoginError(UiError error) {
        testLoginError = error;
        testLoginResult = null;
    }

    public static JSONObject getTestLoginResult() {
        return testLoginResult;
    }

    public static UiError getTestLoginError() {
        return testLoginError;
    }

    public QQAuth getQQAuth() {
        return qqAuth;
    }

    /** Logs a call of the SDK's API with its named parameters (name, value, name, value ...). */
    public static void reportApi(String api, Object... params) {
        SLog.i("openSDK_LOG.Tencent", api + " " + Arrays.toString(params));
    }
}
