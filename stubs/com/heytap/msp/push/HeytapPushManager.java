// Stand-in for HeyTap's com.heytap.msp.push.HeytapPushManager (a vendor push service can't be had here).
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Push registration that gives the registration id a test sets with setTestRegisterId, or else
 * the system property push.token.heytap. Push counts as supported only when there is an id;
 * register reports it with code 0.
 */
public final class HeytapPushManager {
    private static String testRegisterId;
    private static boolean initialized;

    /** For tests: the id the push service gives; null returns to the system property. */
    public static void setTestRegisterId(String registerId) {
        testRegisterId = registerId;
    }

    private static String registerId() {
        return testRegisterId != null ? testRegisterId : System.getProperty("push.token.heytap");
    }

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    public static boolean isSupportPush(Context context) {
        return initialized && registerId() != null;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        String id = registerId();
        if (id != null) callback.onRegister(0, id);
        else callback.onError(-1, "push not supported");
    }
}
