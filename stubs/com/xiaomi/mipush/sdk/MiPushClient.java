// Stand-in for Xiaomi's com.xiaomi.mipush.sdk.MiPushClient (a vendor push service can't be had here).
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Push registration that gives the registration id a test sets with setTestRegId, or else the
 * system property push.token.xiaomi; null until registerPush is called or without one.
 */
public final class MiPushClient {
    private static String testRegId;
    private static boolean registered;

    /** For tests: the id the push service gives; null returns to the system property. */
    public static void setTestRegId(String regId) {
        testRegId = regId;
    }

    public static void registerPush(Context context, String appId, String appKey) {
        registered = true;
    }

    public static String getRegId(Context context) {
        if (!registered) return null;
        return testRegId != null ? testRegId : System.getProperty("push.token.xiaomi");
    }
}
