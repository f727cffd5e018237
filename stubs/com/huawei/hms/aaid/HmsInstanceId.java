// Stand-in for HMS's com.huawei.hms.aaid.HmsInstanceId (Huawei's push service can't be had here).
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Push token lookup that gives the token a test sets with setTestToken, or else the system
 * property push.token.huawei. Without one, getToken fails as the service does when it is missing.
 */
public final class HmsInstanceId {
    private static final HmsInstanceId instance = new HmsInstanceId();
    private static String testToken;

    public static HmsInstanceId getInstance(Context context) {
        return instance;
    }

    /** For tests: the token the push service gives; null returns to the system property. */
    public static void setTestToken(String token) {
        testToken = token;
    }

    public String getToken(String appId, String scope) throws ApiException {
        String token = testToken != null ? testToken : System.getProperty("push.token.huawei");
        if (token == null) {
            throw new ApiException(907135000, "HMS Core is not available");
        }
        return token;
    }
}
