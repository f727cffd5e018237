package almanac;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

import lunar.LunarDate;

/**
 * Chinese lunar dates for the calendar's second line of text.
 */
public final class LunarCalendar {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * The lunar date of a Gregorian date (month 1 to 12). Its festival is the text shown under the
     * day: a traditional festival's name, else the month's name on its first day, else the day
     * (for example 初八, 廿三).
     */
    public static LunarDate getLunarDate(int year, int month, int day) {
        int[] lunar = toLunar(year, month, day);
        // Day overflow rolls into the next month or year.
        int[] next = toLunar(year, month, day + 1);
        LunarDate date = new LunarDate();
        String festival = festival(lunar[0], lunar[1], lunar[2] == 1);
        // The last day of the year, whether its month has 29 or 30 days.
        if (festival == null && next[0] == 1 && next[1] == 1 && next[2] == 0) {
            festival = "除夕";
        }
        if (festival == null) {
            festival = lunar[1] == 1 ? (lunar[2] == 1 ? "闰" : "") + MONTHS[lunar[0] - 1] : dayName(lunar[1]);
        }
        date.festival = festival;
        return date;
    }

    /** {lunar month 1-12, lunar day 1-30, 1 if a leap month}. */
    private static int[] toLunar(int year, int month, int day) {
        ChineseCalendar chinese = new ChineseCalendar(new GregorianCalendar(year, month - 1, day, 12, 0).getTime());
        return new int[]{chinese.get(ChineseCalendar.MONTH) + 1, chinese.get(ChineseCalendar.DAY_OF_MONTH),
                chinese.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    private static String festival(int month, int day, boolean leap) {
        if (leap) {
            return null;
        }
        switch (month * 100 + day) {
            case 101: return "春节";
            case 115: return "元宵";
            case 505: return "端午";
            case 707: return "七夕";
            case 815: return "中秋";
            case 909: return "重阳";
            case 1208: return "腊八";
            default: return null;
        }
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return TENS[day / 10] + DIGITS[day % 10];
    }
}
