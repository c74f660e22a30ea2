// Stand-in for the lunar-calendar library the calendar uses (not available): the Chinese lunar date of a day, 2020-2030.
package lunar;

import java.util.Calendar;

public class LunarDate {
    /** Lunar years 2020..2030: bits 15..4 month 1..12 has 30 days, bits 0..3 the leap month, bit 16 a 30-day leap month. */
    private static final int[] INFO = {0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, 0x05aa0};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /** 0 when the day lies outside the table */
    public int year, month, day;
    public boolean leap;

    public LunarDate(Calendar c) {
        Calendar base = Calendar.getInstance();
        base.clear();
        base.set(2020, Calendar.JANUARY, 25); // lunar 2020-01-01
        Calendar d = Calendar.getInstance();
        d.clear();
        d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        long offset = Math.round((d.getTimeInMillis() - base.getTimeInMillis()) / 86400000.0);
        for (int y = 0; offset >= 0 && y < INFO.length; y++) {
            int leapMonth = INFO[y] & 0xf;
            for (int m = 1; m <= 12; m++) {
                for (int pass = 0; pass < (m == leapMonth ? 2 : 1); pass++) {
                    int days = pass == 0 ? ((INFO[y] & (0x10000 >> m)) != 0 ? 30 : 29) : ((INFO[y] & 0x10000) != 0 ? 30 : 29);
                    if (offset < days) {
                        year = 2020 + y; month = m; day = (int) offset + 1; leap = pass == 1;
                        return;
                    }
                    offset -= days;
                }
            }
        }
    }

    /** The day as written in the lunar calendar, e.g. 初五, 十五, 廿三; "" outside the table. */
    public String toStringSimpleDay() {
        if (day == 0) return "";
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return TENS[day / 10] + UNITS[day % 10];
    }
}
