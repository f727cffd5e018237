// Stand-in for Meizu's com.meizu.cloud.pushsdk.PushManager (a vendor push service can't be had here).
package com.meizu.cloud.pushsdk;

import android.content.Context;

/**
 * Push registration that gives the push id a test sets with setTestPushId, or else the system
 * property push.token.meizu; null until register is called or without one.
 */
public final class PushManager {
    private static String testPushId;
    private static boolean registered;

    /** For tests: the id the push service gives; null returns to the system property. */
    public static void setTestPushId(String pushId) {
        testPushId = pushId;
    }

    public static void register(Context context, String appId, String appKey) {
        registered = true;
    }

    public static String getPushId(Context context) {
        if (!registered) return null;
        return testPushId != null ? testPushId : System.getProperty("push.token.meizu");
    }
}
