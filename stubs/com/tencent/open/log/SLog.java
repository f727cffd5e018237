// Stand-in for the QQ Open SDK's com.tencent.open.log.SLog (QQ sign-in needs the QQ app).
package com.tencent.open.log;

import android.util.Log;

/**
 * The SDK's log, written to Android's log.
 */
public final class SLog {
    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
