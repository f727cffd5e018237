/*
 * Gives the push code a private SharedPreferences file named PushPreferences, opened from the
 * application instance; the single shared object is reached through Holder.INSTANCE and is created
 * when Holder is first used.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltarel.remind.MyApplication;

/**
 * The push channels' own preferences.
 */
public final class PushPreferences {

    public static final class Holder {
        public static final PushPreferences INSTANCE = new PushPreferences();
    }

    /**
     * Null before the application has started.
     */
    public SharedPreferences getPreferences() {
        MyApplication app = MyApplication.instance;
        return app == null ? null : app.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
    }
}
