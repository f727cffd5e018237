/*
 * Three calendar modes, each tied to a fixed integer code from 100 to 102.
 */
package app.enums;

public enum CalendarMode {

    WEEK(100),
    MONTH(101),
    MONTH_STRETCH(102);

    public int value;

    CalendarMode(int value) {
        this.value = value;
    }
}
