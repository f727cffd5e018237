/*
 * Stores the last successful upload time in SharedPreferences so FileWriter.start uploads at most
 * once per expireMs.
 */
package app.cell;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, under cacheKey, when records were last uploaded, so an upload is due only once per
 * interval.
 */
public final class ReportCache {
    public final SharedPreferences preferences;
    public final long expireMs;
    public final String cacheKey;
    public final UploadCallback callback;

    public ReportCache(Context context, long expireMs, String cacheKey, UploadCallback callback) {
        // Every cache shares the "cell_report" preferences file, so distinct configurations need
        // distinct cacheKey values.
        this.preferences = context.getSharedPreferences("cell_report", Context.MODE_PRIVATE);
        this.expireMs = expireMs;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    public boolean isDue() {
        // No stored time reads as 0, so the first upload is due at once; with expireMs 3600000, an
        // upload at time t is due again from t + 3600000.
        return System.currentTimeMillis() - preferences.getLong(cacheKey, 0) >= expireMs;
    }

    public void markDone() {
        // apply writes asynchronously, and it is called only after an accepted send.
        preferences.edit().putLong(cacheKey, System.currentTimeMillis()).apply();
    }
}
