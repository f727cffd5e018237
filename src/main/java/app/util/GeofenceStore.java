package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class GeofenceStore {
    public static GeofenceStore instance;
    public static SharedPreferences channelPrefs;

    /**
     * Each new instance replaces the static channelPrefs shared by all instances.
     */
    public GeofenceStore(Context context) {
        channelPrefs = context.getSharedPreferences("channelSharedPreference", Context.MODE_PRIVATE);
        channelPrefs.edit();
    }

    /**
     * The display name stored under a fence's request id, or null when none is stored.
     */
    public String getGeofence(String requestId) {
        return channelPrefs.getString(requestId, null);
    }
}
