package app.level;

/**
 * How much Logger writes: nothing, errors, errors and info, or everything.
 */
public enum LogLevel {
    OFF, ERROR, INFO, DEBUG;

    /**
     * 0 to 3 in the order above; a value outside that range is clamped to it.
     */
    public static LogLevel fromValue(int value) {
        LogLevel[] levels = values();
        return levels[Math.max(0, Math.min(value, levels.length - 1))];
    }
}
