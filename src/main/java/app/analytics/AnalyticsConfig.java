package app.analytics;

import app.level.LogLevel;
import app.log.Logger;
import app.tracker.Tracker;

public final class AnalyticsConfig extends Tracker {

    /**
     * Each new config overwrites the static Logger.level with this tracker's level,
     * for every user of that field.
     */
    public AnalyticsConfig(Tracker.Builder builder) {
        super(builder);
        Logger.level = LogLevel.fromValue(builder.level);
    }
}
