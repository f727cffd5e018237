package analytics;

import android.content.Context;

import app.analytics.AnalyticsConfig;
import app.tracker.Tracker;
import app.transport.TrackerClient;

/**
 * Holds the app's one analytics tracker, built on first use with the application context, and
 * switches its recording on.
 */
public final class AnalyticsInitializer {

    public static AnalyticsInitializer instance;

    public final AnalyticsConfig tracker;

    public AnalyticsInitializer(Context context) {
        this.tracker = new AnalyticsConfig(new Tracker.Builder(new TrackerClient(), "remind", context.getApplicationContext()));
    }

    public static synchronized AnalyticsInitializer init(Context context) {
        if (instance == null) {
            instance = new AnalyticsInitializer(context);
        }
        return instance;
    }

    /**
     * Events recorded before this are dropped (EventRecordTask checks the flag).
     */
    public void start() {
        tracker.enabled.set(true);
    }
}
