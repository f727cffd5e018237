package calendardata;

import java.util.ArrayList;

/**
 * The solar terms of cachedYear, filled by the day renderer: termDates holds each term's "MMdd"
 * and termNames its name at the same index.
 */
public final class SolarTerms {
    public static int cachedYear;
    public static ArrayList termDates;
    public static ArrayList termNames;
}
