/*
 * Checks the device brand against fixed names, opens another app's activity or launcher entry, and
 * asks whether this app is exempt from battery optimization. All methods are static and
 * independent, and none keep state.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.caltarel.remind.R;

public final class BackgroundRunChecker {
    public static boolean isHuaweiOrHonor() {
        String brand = android.os.Build.BRAND;
        // A null brand yields false here instead of a NullPointerException from toLowerCase.
        if (brand == null) {
            return false;
        }
        // The brand is lowercased before comparing, so any casing of either name matches.
        return brand.toLowerCase().equals("huawei") || brand.toLowerCase().equals("honor");
    }

    public static boolean isVivo() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("vivo");
    }

    public static boolean isXiaomi() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        // Either of two brand strings counts as a match.
        return brand.toLowerCase().equals("redmi") || brand.toLowerCase().equals("xiaomi");
    }

    public static boolean isMeizu() {
        String brand = android.os.Build.BRAND;
        if (brand != null)
            return brand.toLowerCase().equals("meizu");
        return false;
    }

    /**
     * Starts an explicit activity in another package by component name. FLAG_ACTIVITY_NEW_TASK
     * lets it open in its own task, and the extras pass this app's package name and label to the
     * target screen. A component that does not exist makes startActivity throw
     * ActivityNotFoundException to the caller.
     */
    public static void startComponentWithPackage(String packageName, String classPath, Activity activity) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(packageName, classPath);
        intent.setComponent(cn);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("package_name", activity.getPackageName());
        intent.putExtra("package_label", activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }

    public static void launchApp(String packageName, Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        activity.startActivity(intent);
    }

    /**
     * Returns false when the power service is unavailable. Otherwise it reports whether this
     * package is on the system's battery-optimization allowlist.
     */
    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
        }
        return isIgnoring;
    }
}
