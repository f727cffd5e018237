package app.enums;

/**
 * How a calendar page is built: a grid of day views (ADAPTER) or drawn on one canvas (DRAW).
 */
public enum CalendarBuild {
    ADAPTER,
    DRAW;
}
