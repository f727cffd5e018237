package lunar;

/**
 * A lunar date as the calendar shows it: festival is the text under the day number.
 */
public final class LunarDate {
    public String festival;
}
