/*
 * Collects device details for the tracker into params: the OS release, build display, model and
 * manufacturer, plus the network operator name when the builder supplies a context. Entries with
 * empty keys, or with null or empty values, are skipped, and failures while reading the carrier
 * are logged and ignored.
 */
package app.tracker;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;

import app.log.Logger;

public final class Subject {
    public final HashMap<String, String> osInfo = new HashMap<>();
    public final HashMap<String, Object> extras = new HashMap<>();
    public final HashMap<String, String> params = new HashMap<>();

    public static final class Builder {

        public Context context = null;
    }

    public Subject(Builder builder) {
        putInfo("ot", "android-" + Build.VERSION.RELEASE);
        putInfo("ov", Build.DISPLAY);
        putInfo("dm", Build.MODEL);
        putInfo("df", Build.MANUFACTURER);
        Context context = builder.context;
        if (context != null) {
            String carrier = null;
            try {
                // If getting the service or the operator name throws, the error is logged and
                // carrier stays null, so no ca entry is added.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    carrier = telephonyManager.getNetworkOperatorName();
                }
            } catch (Exception e) {
                Logger.error("e", "getCarrier: %s", e.toString());
            }
            if (!(carrier == null)) {
                putInfo("ca", carrier);
            }
        }
        Logger.debug("c", "Subject created successfully.");
    }

    public final void putInfo(String str, String str2) {
        // Null values and empty strings are dropped silently, and str must be non-null for the
        // isEmpty check.
        if (str2 != null && !str.isEmpty() && !str2.isEmpty()) {
            this.params.put(str, str2);
        }
    }
}
