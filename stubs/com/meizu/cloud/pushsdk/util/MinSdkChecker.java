// Stand-in for Meizu's com.meizu.cloud.pushsdk.util.MinSdkChecker (a vendor push service can't be had here).
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

/**
 * Whether the system has Notification.Builder's styles (API 16 and up).
 */
public final class MinSdkChecker {
    public static boolean isSupportNotificationBuild() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
