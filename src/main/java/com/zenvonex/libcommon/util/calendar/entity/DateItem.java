package com.zenvonex.libcommon.util.calendar.entity;

/** One end of the calendar's range, as "yyyy-MM-dd". */
public class DateItem {
    private String date;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
}
