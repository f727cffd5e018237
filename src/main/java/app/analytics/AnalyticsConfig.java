package app.analytics;

import app.location.CoordinateConverter;
import app.tracker.Tracker;

public final class AnalyticsConfig extends Tracker {

    /**
     * Each new config overwrites the static CoordinateConverter.level with this tracker's level,
     * for every user of that field.
     */
    public AnalyticsConfig(Tracker.Builder builder) {
        super(builder);
        CoordinateConverter.level = level;
    }
}
