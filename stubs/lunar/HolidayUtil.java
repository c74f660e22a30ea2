// Stand-in for the holiday helper of the lunar-calendar library (not available): the fixed festivals and statutory days off.
package lunar;

import java.util.Calendar;

public class HolidayUtil {
    private static final HolidayUtil INSTANCE = new HolidayUtil();

    public static HolidayUtil getInstance() { return INSTANCE; }

    public String getHolidayName(Calendar c) {
        LunarDate l = new LunarDate(c);
        String lunar = l.leap ? "" : l.month + "-" + l.day;
        switch (lunar) {
            case "1-1": return "春节";
            case "5-5": return "端午节";
            case "8-15": return "中秋节";
        }
        switch ((c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH)) {
            case "1-1": return "元旦";
            case "5-1": return "劳动节";
            case "10-1": return "国庆节";
        }
        return "";
    }

    /** The statutory days off: New Year's Day, Spring Festival (3 days), Labour Day, Dragon Boat, Mid-Autumn, National Day (3 days). */
    public boolean isGovHoliday(Calendar c) {
        LunarDate l = new LunarDate(c);
        int m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
        return !getHolidayName(c).isEmpty() || !l.leap && l.month == 1 && l.day <= 3 || m == 10 && d <= 3;
    }

    /** Make-up working days are announced year by year; none are known here. */
    public boolean isGovHolidayWork(Calendar c) { return false; }
}
