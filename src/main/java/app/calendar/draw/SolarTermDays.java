package app.calendar.draw;

import java.util.List;

/**
 * Day of month of the 24 solar terms, by the formula [Y * D + C] - L, where Y is the year within
 * its century, C the term's constant for that century and L the number of leap years before it.
 * Good for 1901 to 2100.
 */
public final class SolarTermDays {

    private static final double D = 0.2422;

    private static final String[] KEYS = {"XIAOHAN", "DAHAN", "LICHUN", "YUSHUI", "JINGZHE",
            "CHUNFEN", "QINGMING", "GUYU", "LIXIA", "XIAOMAN", "MANGZHONG", "XIAZHI", "XIAOSHU",
            "DASHU", "LIQIU", "CHUSHU", "BAILU", "QIUFEN", "HANLU", "SHUANGJIANG", "LIDONG",
            "XIAOXUE", "DAXUE", "DONGZHI"};

    // C for the 20th century (1901-2000), then for the 21st (2001-2100), in the order of KEYS.
    private static final double[][] C = {
            {6.11, 20.84, 4.6295, 19.4599, 6.3826, 21.4155, 5.59, 20.888, 6.318, 21.86, 6.5, 22.2,
                    7.928, 23.65, 8.35, 23.95, 8.44, 23.822, 9.098, 24.218, 8.218, 23.08, 7.9, 22.6},
            {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
                    7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94}};

    // Years where the formula is a day off, as "year key" and the correction.
    private static final String[] EXCEPTIONS = {"1982 XIAOHAN +1", "2019 XIAOHAN -1", "2000 DAHAN +1",
            "2082 DAHAN +1", "2026 YUSHUI -1", "2084 CHUNFEN +1", "1911 LIXIA +1", "2008 XIAOMAN +1",
            "1902 MANGZHONG +1", "1928 XIAZHI +1", "1925 XIAOSHU +1", "2016 XIAOSHU +1", "1922 DASHU +1",
            "2002 LIQIU +1", "1927 BAILU +1", "1942 QIUFEN +1", "2089 SHUANGJIANG +1", "2089 LIDONG +1",
            "1978 XIAOXUE +1", "1954 DAXUE +1", "1918 DONGZHI -1", "2021 DONGZHI -1"};

    private SolarTermDays() {
    }

    /**
     * Appends the day of the term key in year to builder (which holds the month), and adds the
     * result to termDates.
     */
    public static void addTermDate(int year, String key, StringBuilder builder, List termDates) {
        builder.append(getDay(year, key));
        termDates.add(builder.toString());
    }

    public static int getDay(int year, String key) {
        int index = -1;
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(key)) {
                index = i;
            }
        }
        if (index < 0 || year <= 1900 || year > 2100) {
            throw new IllegalArgumentException("No solar term " + key + " in " + year);
        }
        int y = year % 100 == 0 ? 100 : year % 100;
        double c = C[year <= 2000 ? 0 : 1][index];
        // The January and February terms come before the leap day, so the current year does not count.
        int leapYears = index < 4 ? (y - 1) / 4 : y / 4;
        int day = (int) (y * D + c) - leapYears;
        for (String exception : EXCEPTIONS) {
            String[] parts = exception.split(" ");
            if (parts[0].equals(String.valueOf(year)) && parts[1].equals(key)) {
                day += Integer.parseInt(parts[2]);
            }
        }
        return day;
    }
}
