/*
 * Holds one month's year, month number, display title and list of DateBean cells, filled through
 * its setters.
 */
package com.zenvonex.libcommon.util.calendar.entity;

import java.util.List;

/** One month of the calendar: its title and its day cells. */
public class CalendarMonthBean {
    private int year;
    private int month;
    private String shownTitle;
    /**
     * Null until setDateBeans is called. The list reference is stored as passed.
     */
    private List<DateBean> dateBeans;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public String getShownTitle() { return shownTitle; }
    public void setShownTitle(String shownTitle) { this.shownTitle = shownTitle; }
    public List<DateBean> getDateBeans() { return dateBeans; }
    public void setDateBeans(List<DateBean> dateBeans) { this.dateBeans = dateBeans; }
}
