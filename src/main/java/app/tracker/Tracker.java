/*
 * Holds a tracker's client, subject and queue size taken from a builder, and sets the global log
 * level when constructed.
 */
package app.tracker;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.level.LogLevel;
import app.log.Logger;
import app.transport.TrackerClient;

public abstract class Tracker {

    /**
     * Starts enabled and can be switched atomically from any thread.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public TrackerClient client;
    public final int queueSize;
    public Subject subject;

    public static final class Builder {

        public final TrackerClient client;
        /**
         * Builder defaults are level 1, queue size 10, seconds as the time unit and no subject.
         */
        public int level = 1;
        public int maxSize = 10;
        public Subject subject = null;
        public TimeUnit unit = TimeUnit.SECONDS;

        public Builder(TrackerClient client, String namespace, Context context) {
            super();
            this.client = client;
        }
    }

    public Tracker(Builder builder) {
        this.client = builder.client;
        this.subject = builder.subject;
        int level = builder.level;
        // Never fewer than two.
        this.queueSize = builder.maxSize < 2 ? 2 : builder.maxSize;
        // Logger.level is static, so each new Tracker resets the level for all logging.
        Logger.level = LogLevel.fromValue(level);
        Logger.debug("a", "Tracker created successfully.");
    }
}
