// Stand-in for vivo's com.vivo.push.PushClient (a vendor push service can't be had here).
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

/**
 * Push registration that gives the registration id a test sets with setTestRegId, or else the
 * system property push.token.vivo. turnOnPush reports state 0 when there is an id and 101 (not
 * supported) when there is none.
 */
public final class PushClient {
    private static final PushClient instance = new PushClient();
    private static String testRegId;
    private boolean initialized;

    public static PushClient getInstance(Context context) {
        return instance;
    }

    /** For tests: the id the push service gives; null returns to the system property. */
    public static void setTestRegId(String regId) {
        testRegId = regId;
    }

    public void initialize() throws VivoPushException {
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(initialized && getRegId() != null ? 0 : 101);
    }

    public String getRegId() {
        return testRegId != null ? testRegId : System.getProperty("push.token.vivo");
    }
}
