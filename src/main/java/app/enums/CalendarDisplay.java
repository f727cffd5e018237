/*
 * Two calendar display constants, one for a month view and one for a week view.
 */
package app.enums;

public enum CalendarDisplay {
    MONTH,
    WEEK;
}
