/*
 * Typed get and put wrappers over one private SharedPreferences file, opened by name on each call.
 * Puts use commit, which writes synchronously before returning, so a read made right afterwards
 * sees the value. Missing keys give the caller's default, or 0 for getInt and null for getString.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefUtils {
    public static void putInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("BonDingSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // commit blocks the calling thread until the write finishes.
        editor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("BonDingSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("BonDingSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int getIntOrDefault(Context context, String key, int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("BonDingSP", Context.MODE_PRIVATE);
        // A key stored with a different type makes the typed getter throw ClassCastException.
        return preferences.getInt(key, defaultValue);
    }

    public static int getInt(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("BonDingSP", Context.MODE_PRIVATE);
        // A missing key and a stored 0 look the same here. Use getIntOrDefault when they must
        // differ.
        return preferences.getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("BonDingSP", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("BonDingSP", Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("BonDingSP", Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }
}
